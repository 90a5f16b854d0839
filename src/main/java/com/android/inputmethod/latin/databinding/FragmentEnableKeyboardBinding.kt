/*
 * Keeps typed references to the views of fragment_enable_keyboard: the step status icon, the
 * description, the enable and next buttons, and the ad container with its divider. bind finds each
 * view by id once, and wraps the native-ad view in its own nested binding.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.android.inputmethod.latin.R
import com.google.android.material.button.MaterialButton

/** View binding of layout/fragment_enable_keyboard, written by hand in the shape its callers use. */
class FragmentEnableKeyboardBinding private constructor(
    val root: ConstraintLayout,
    val ivEnableKeyboardStepStatus: ImageView,
    val tvEnableKeyboardDescription: TextView,
    val mbEnableKeyboard: MaterialButton,
    val mbNext: MaterialButton,
    val rlAdContainer: RelativeLayout,
    val vDivider: View,
    val llNativeAd: LayoutNativeAdMainBinding
) {
    /**
     * Mutable and nullable, unlike the view fields, which are fixed once bind has run; it starts
     * null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * Inflated with no parent, so the caller must attach the returned root, for example by
         * returning it from onCreateView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentEnableKeyboardBinding =
            bind(inflater.inflate(R.layout.fragment_enable_keyboard, null, false))

        /**
         * The root must be a ConstraintLayout or the cast throws ClassCastException; the view with
         * id ll_native_ad is handed to LayoutNativeAdMainBinding.bind.
         */
        @JvmStatic
        fun bind(root: View): FragmentEnableKeyboardBinding = FragmentEnableKeyboardBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.iv_enable_keyboard_step_status),
            root.findViewById(R.id.tv_enable_keyboard_description),
            root.findViewById(R.id.mb_enable_keyboard),
            root.findViewById(R.id.mb_next),
            root.findViewById(R.id.rl_ad_container),
            root.findViewById(R.id.v_divider),
            LayoutNativeAdMainBinding.bind(root.findViewById(R.id.ll_native_ad))
        )
    }
}
