/*
 * Declares an empty class that has no members or behavior.
 */
package com.android.inputmethod.latin.model

class LanguageModelExternalSyntheticBackport0
