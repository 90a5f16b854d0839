/*
 * Keeps typed references to the views of fragment_sound_and_vibration_settings: the scroll
 * container, the enable, select and theme rows, the key-sound and key-vibrate switches, the next
 * button, the ad container, the divider and a nested native-ad binding. bind finds each view by id
 * once, after inflate builds the tree detached.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.android.inputmethod.latin.R
import com.google.android.material.button.MaterialButton

/** View binding of layout/fragment_sound_and_vibration_settings, written by hand in the shape its callers use. */
class FragmentSoundAndVibrationSettingsBinding private constructor(
    val root: ConstraintLayout,
    val scMenu: ScrollView,
    val rlEnableKeyboard: RelativeLayout,
    val rlSelectKeyboard: RelativeLayout,
    val rlSelectTheme: RelativeLayout,
    val swKeySound: SwitchCompat,
    val swKeyVibrate: SwitchCompat,
    val mbNext: MaterialButton,
    val rlAdContainer: RelativeLayout,
    val vDivider: View,
    val llNativeAd: LayoutNativeAdMainBinding
) {
    /**
     * Starts null and may be reassigned, unlike the view fields fixed at construction.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * Inflated with no parent, so the caller must attach the returned root before its layout_
         * attributes apply.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentSoundAndVibrationSettingsBinding =
            bind(inflater.inflate(R.layout.fragment_sound_and_vibration_settings, null, false))

        /**
         * The root must be a ConstraintLayout or the cast throws ClassCastException; the native-ad
         * view is wrapped by LayoutNativeAdMainBinding.bind.
         */
        @JvmStatic
        fun bind(root: View): FragmentSoundAndVibrationSettingsBinding = FragmentSoundAndVibrationSettingsBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.sc_menu),
            root.findViewById(R.id.rl_enable_keyboard),
            root.findViewById(R.id.rl_select_keyboard),
            root.findViewById(R.id.rl_select_theme),
            root.findViewById(R.id.sw_key_sound),
            root.findViewById(R.id.sw_key_vibrate),
            root.findViewById(R.id.mb_next),
            root.findViewById(R.id.rl_ad_container),
            root.findViewById(R.id.v_divider),
            LayoutNativeAdMainBinding.bind(root.findViewById(R.id.ll_native_ad))
        )
    }
}
