/*
 * Single-method callback through which a clicked list item hands its LanguageModel to the
 * implementer.
 */
package com.android.inputmethod.latin.interfaces

import com.android.inputmethod.latin.model.LanguageModel

interface OnAdapterItemClickListener {
    /**
     * Receives the clicked language row; overrides must match the onAdapterItemCLick spelling
     * exactly.
     */
    fun onAdapterItemCLick(language: LanguageModel)
}
