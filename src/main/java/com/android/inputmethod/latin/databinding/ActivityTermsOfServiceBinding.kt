/*
 * Keeps a typed reference to the app bar of activity_terms_of_service, found by id once in bind
 * after inflate builds the detached tree.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.inputmethod.latin.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout/activity_terms_of_service, written by hand in the shape its callers use. */
class ActivityTermsOfServiceBinding private constructor(
    val root: ConstraintLayout,
    val mbAppBar: MaterialToolbar
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityTermsOfServiceBinding =
            bind(inflater.inflate(R.layout.activity_terms_of_service, null, false))

        /**
         * The cast throws ClassCastException unless the root is a ConstraintLayout.
         */
        @JvmStatic
        fun bind(root: View): ActivityTermsOfServiceBinding = ActivityTermsOfServiceBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.mb_app_bar)
        )
    }
}
