/*
 * Keeps typed references to the app bar and fragment container of activity_phrases. inflate builds
 * the detached view tree, and bind finds both views by id beneath its root.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.android.inputmethod.latin.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout/activity_phrases, written by hand in the shape its callers use. */
class ActivityPhrasesBinding private constructor(
    val root: ConstraintLayout,
    val mbAppBar: MaterialToolbar,
    val navHostFragment: FragmentContainerView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPhrasesBinding =
            bind(inflater.inflate(R.layout.activity_phrases, null, false))

        /**
         * The root must be a ConstraintLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(root: View): ActivityPhrasesBinding = ActivityPhrasesBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.mb_app_bar),
            root.findViewById(R.id.nav_host_fragment)
        )
    }
}
