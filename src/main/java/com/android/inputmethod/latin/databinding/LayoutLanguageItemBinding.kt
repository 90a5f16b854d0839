/*
 * Keeps typed references to one row of layout_language_item: the row container, the language name,
 * the selected-state icon and the divider. inflate takes a parent, so the row gets layout
 * parameters that fit that parent, as list items need.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.inputmethod.latin.R

/** View binding of layout/layout_language_item, written by hand in the shape its callers use. */
class LayoutLanguageItemBinding private constructor(
    val root: LinearLayout,
    val rlLanguage: RelativeLayout,
    val tvLanguage: TextView,
    val ivSelected: ImageView,
    val vDivider: View
) {
    companion object {
        /**
         * Passes false to the inflater and then adds the view by hand, so it always returns the
         * row, not the parent. With attachToParent true but a null parent, the row is returned
         * unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutLanguageItemBinding {
            val root = inflater.inflate(R.layout.layout_language_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root here is a LinearLayout, not a ConstraintLayout, and any other root type makes
         * the cast throw ClassCastException.
         */
        @JvmStatic
        fun bind(root: View): LayoutLanguageItemBinding = LayoutLanguageItemBinding(
            root as LinearLayout,
            root.findViewById(R.id.rl_language),
            root.findViewById(R.id.tv_language),
            root.findViewById(R.id.iv_selected),
            root.findViewById(R.id.v_divider)
        )
    }
}
