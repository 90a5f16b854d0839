/*
 * Keeps typed references to the views of fragment_keyboard_theme: the scroll container, the enable
 * and select rows, the theme radio group with its light and dark buttons, the next button, the ad
 * container, the divider and a nested native-ad binding. inflate builds the view tree detached,
 * and bind finds each view by id once.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.android.inputmethod.latin.R
import com.google.android.material.button.MaterialButton

/** View binding of layout/fragment_keyboard_theme, written by hand in the shape its callers use. */
class FragmentKeyboardThemeBinding private constructor(
    val root: ConstraintLayout,
    val scMenu: ScrollView,
    val rlEnableKeyboard: RelativeLayout,
    val rlSelectKeyboard: RelativeLayout,
    val rgThemeSelect: RadioGroup,
    val rbLightTheme: RadioButton,
    val rbDarkTheme: RadioButton,
    val mbNext: MaterialButton,
    val rlAdContainer: RelativeLayout,
    val vDivider: View,
    val llNativeAd: LayoutNativeAdMainBinding
) {
    /**
     * A nullable, reassignable field that starts null, unlike the fixed view references.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * Inflated with a null parent, so the root's layout_ attributes apply only after the
         * caller attaches it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentKeyboardThemeBinding =
            bind(inflater.inflate(R.layout.fragment_keyboard_theme, null, false))

        /**
         * The cast throws ClassCastException unless the root is a ConstraintLayout; ll_native_ad
         * is passed to LayoutNativeAdMainBinding.bind.
         */
        @JvmStatic
        fun bind(root: View): FragmentKeyboardThemeBinding = FragmentKeyboardThemeBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.sc_menu),
            root.findViewById(R.id.rl_enable_keyboard),
            root.findViewById(R.id.rl_select_keyboard),
            root.findViewById(R.id.rg_theme_select),
            root.findViewById(R.id.rb_light_theme),
            root.findViewById(R.id.rb_dark_theme),
            root.findViewById(R.id.mb_next),
            root.findViewById(R.id.rl_ad_container),
            root.findViewById(R.id.v_divider),
            LayoutNativeAdMainBinding.bind(root.findViewById(R.id.ll_native_ad))
        )
    }
}
