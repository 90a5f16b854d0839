/*
 * Keeps typed references to the phrase and translation text views of fragment_phrase_detail.
 * Unlike most bindings here, inflate takes a parent, so the root gets layout parameters that fit
 * that parent.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView

import com.android.inputmethod.latin.R

/** View binding of layout/fragment_phrase_detail, written by hand in the shape its callers use. */
class FragmentPhraseDetailBinding private constructor(
    val root: ConstraintLayout,
    val tvPhrase: MaterialTextView,
    val tvTranslation: MaterialTextView
) {
    companion object {
        /**
         * Inflates with attachToParent false and then adds the view by hand, so it returns the
         * view itself rather than the parent. With attachToParent true and a null parent, nothing
         * is attached and the root comes back detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPhraseDetailBinding {
            val root = inflater.inflate(R.layout.fragment_phrase_detail, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root must be a ConstraintLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(root: View): FragmentPhraseDetailBinding = FragmentPhraseDetailBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.tv_phrase),
            root.findViewById(R.id.tv_translation)
        )
    }
}
