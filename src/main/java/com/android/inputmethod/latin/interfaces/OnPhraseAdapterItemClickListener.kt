/*
 * Callback that passes the phrase entity of a clicked adapter item to its listener.
 */
package com.android.inputmethod.latin.interfaces

import com.android.inputmethod.latin.database.entity.PhrasesEntity

interface OnPhraseAdapterItemClickListener {
    fun onAdapterItemCLick(phrase: PhrasesEntity)
}
