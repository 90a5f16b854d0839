/*
 * Single-method callback that delivers a chosen LanguageModel to whichever class implements it.
 */
package com.android.inputmethod.latin.interfaces

import com.android.inputmethod.latin.model.LanguageModel

interface OnLanguageSelectedListener {
    /**
     * isInputLanguage tells whether the language was picked for the input side or the
     * translation side.
     */
    fun onLanguageSelected(language: LanguageModel, isInputLanguage: Boolean)
}
