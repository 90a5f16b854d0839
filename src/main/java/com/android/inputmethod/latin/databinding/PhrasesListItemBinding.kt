/*
 * Builds or wraps one phrase row and keeps its card, difficulty chip and left and right phrase
 * texts as fields. inflate always inflates without attaching, adds the root itself when asked,
 * then passes it to bind for the lookups.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.android.inputmethod.latin.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

/** View binding of layout/phrases_list_item, written by hand in the shape its callers use. */
class PhrasesListItemBinding private constructor(
    val root: FrameLayout,
    val parentCardview: MaterialCardView,
    val difficultyChip: Chip,
    val txtPhraseLeft: TextView,
    val txtPhraseRight: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PhrasesListItemBinding {
            // Passing false makes inflate return the row itself rather than parent, which bind
            // needs so it can cast the row to FrameLayout.
            val root = inflater.inflate(R.layout.phrases_list_item, parent, false)
            // With a null parent, attachToParent set to true does nothing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): PhrasesListItemBinding = PhrasesListItemBinding(
            root as FrameLayout,
            root.findViewById(R.id.parent_cardview),
            root.findViewById(R.id.difficulty_chip),
            root.findViewById(R.id.txt_phrase_left),
            root.findViewById(R.id.txt_phrase_right)
        )
    }
}
