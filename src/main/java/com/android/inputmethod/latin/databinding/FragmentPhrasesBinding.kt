/*
 * Keeps typed references to the views of fragment_phrases: the phrase list, the load-more button
 * and the loading progress bar. inflate builds the detached tree, and bind looks each view up by
 * id once.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.R
import com.google.android.material.button.MaterialButton

/** View binding of layout/fragment_phrases, written by hand in the shape its callers use. */
class FragmentPhrasesBinding private constructor(
    val root: ConstraintLayout,
    val recPhrases: RecyclerView,
    val buttonLoadMore: MaterialButton,
    val loadingProgressBar: ProgressBar
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentPhrasesBinding =
            bind(inflater.inflate(R.layout.fragment_phrases, null, false))

        /**
         * Throws ClassCastException unless the root is a ConstraintLayout.
         */
        @JvmStatic
        fun bind(root: View): FragmentPhrasesBinding = FragmentPhrasesBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.rec_phrases),
            root.findViewById(R.id.button_load_more),
            root.findViewById(R.id.loading_progress_bar)
        )
    }
}
