/*
 * Keeps typed references to the views of layout_language_selection_bottom_sheet: the background
 * container and the language list. inflate builds the tree with no parent, and bind finds both
 * views by id once.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.latin.R

/** View binding of layout/layout_language_selection_bottom_sheet, written by hand in the shape its callers use. */
class LayoutLanguageSelectionBottomSheetBinding private constructor(
    val root: ConstraintLayout,
    val clBackground: ConstraintLayout,
    val rvLanguages: RecyclerView
) {
    /**
     * Starts null and can be reassigned, unlike the two view references.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * Inflated without a parent, so the root's layout_ attributes apply only once the caller
         * attaches it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayoutLanguageSelectionBottomSheetBinding =
            bind(inflater.inflate(R.layout.layout_language_selection_bottom_sheet, null, false))

        /**
         * The root must be a ConstraintLayout, or the cast throws ClassCastException; clBackground
         * is a separate ConstraintLayout found by id beneath it.
         */
        @JvmStatic
        fun bind(root: View): LayoutLanguageSelectionBottomSheetBinding = LayoutLanguageSelectionBottomSheetBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.cl_background),
            root.findViewById(R.id.rv_languages)
        )
    }
}
