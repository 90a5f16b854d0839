/*
 * Keeps typed references to the views of activity_main: the app bar, the remove-ads button, the
 * fragment container and the ad-loading overlay. inflate builds the tree with no parent, and bind
 * finds each view by id once.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.android.inputmethod.latin.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout/activity_main, written by hand in the shape its callers use. */
class ActivityMainBinding private constructor(
    val root: ConstraintLayout,
    val mbAppBar: MaterialToolbar,
    val ibRemoveAds: ImageButton,
    val navHostFragment: FragmentContainerView,
    val rlAdLoading: RelativeLayout
) {
    companion object {
        /**
         * Inflated without a parent, so the caller must attach the returned root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            bind(inflater.inflate(R.layout.activity_main, null, false))

        /**
         * Throws ClassCastException if the layout's root is not a ConstraintLayout.
         */
        @JvmStatic
        fun bind(root: View): ActivityMainBinding = ActivityMainBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.mb_app_bar),
            root.findViewById(R.id.ib_remove_ads),
            root.findViewById(R.id.nav_host_fragment),
            root.findViewById(R.id.rl_ad_loading)
        )
    }
}
