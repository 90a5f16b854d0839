/*
 * Keeps typed references to the views of activity_branching. inflate creates the view tree with no
 * parent, and bind finds each view by id once and stores it, so callers use fields instead of
 * repeated findViewById calls. The native-ad block gets its own nested binding, built from the
 * view whose id is ll_native_ad.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.inputmethod.latin.R
import com.google.android.material.button.MaterialButton

/** View binding of layout/activity_branching, written by hand in the shape its callers use. */
class ActivityBranchingBinding private constructor(
    val root: ConstraintLayout,
    val mlAppFeatures: MotionLayout,
    val ivFirstDot: ImageView,
    val ivSecondDot: ImageView,
    val ivThirdDot: ImageView,
    val pbContentLoading: ProgressBar,
    val mbGetStarted: MaterialButton,
    val rlAdContainer: RelativeLayout,
    val vDivider: View,
    val llNativeAd: LayoutNativeAdSplashBinding,
    val rlAdLoading: RelativeLayout
) {
    companion object {
        /**
         * A null parent leaves the root's layout_ attributes unresolved and the view unattached,
         * so the caller must attach the returned root itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBranchingBinding =
            bind(inflater.inflate(R.layout.activity_branching, null, false))

        /**
         * The root must be a ConstraintLayout or the cast throws ClassCastException; every other
         * view is looked up by id beneath that root.
         */
        @JvmStatic
        fun bind(root: View): ActivityBranchingBinding = ActivityBranchingBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.ml_app_features),
            root.findViewById(R.id.iv_first_dot),
            root.findViewById(R.id.iv_second_dot),
            root.findViewById(R.id.iv_third_dot),
            root.findViewById(R.id.pb_content_loading),
            root.findViewById(R.id.mb_get_started),
            root.findViewById(R.id.rl_ad_container),
            root.findViewById(R.id.v_divider),
            LayoutNativeAdSplashBinding.bind(root.findViewById(R.id.ll_native_ad)),
            root.findViewById(R.id.rl_ad_loading)
        )
    }
}
