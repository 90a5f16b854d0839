/*
 * Keeps typed references to the menu cards of fragment_keyboard_main, from speak-and-translate
 * through GDPR consent, plus the ad container, divider and nested native-ad binding. inflate
 * builds the detached view tree, and bind looks each view up by id once, so callers attach click
 * handling through fields.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.android.inputmethod.latin.R
import com.google.android.material.card.MaterialCardView

/** View binding of layout/fragment_keyboard_main, written by hand in the shape its callers use. */
class FragmentKeyboardMainBinding private constructor(
    val root: ConstraintLayout,
    val mcvSpeakAndTranslate: MaterialCardView,
    val mcvSettings: MaterialCardView,
    val mcvPrivacyPolicy: MaterialCardView,
    val mcvStore: MaterialCardView,
    val mcvManageSubscription: MaterialCardView,
    val mcvShareApp: MaterialCardView,
    val mcvAboutUs: MaterialCardView,
    val mcGdprConsent: MaterialCardView,
    val rlAdContainer: RelativeLayout,
    val vDivider: View,
    val llNativeAd: LayoutNativeAdMainBinding
) {
    /**
     * Starts null and can be reassigned at any time, unlike the view references set in the
     * constructor.
     */
    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentKeyboardMainBinding =
            bind(inflater.inflate(R.layout.fragment_keyboard_main, null, false))

        /**
         * Throws ClassCastException unless the root is a ConstraintLayout; the native-ad view is
         * wrapped through LayoutNativeAdMainBinding.bind.
         */
        @JvmStatic
        fun bind(root: View): FragmentKeyboardMainBinding = FragmentKeyboardMainBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.mcv_speak_and_translate),
            root.findViewById(R.id.mcv_settings),
            root.findViewById(R.id.mcv_privacy_policy),
            root.findViewById(R.id.mcv_store),
            root.findViewById(R.id.mcv_manage_subscription),
            root.findViewById(R.id.mcv_share_app),
            root.findViewById(R.id.mcv_about_us),
            root.findViewById(R.id.mc_gdpr_consent),
            root.findViewById(R.id.rl_ad_container),
            root.findViewById(R.id.v_divider),
            LayoutNativeAdMainBinding.bind(root.findViewById(R.id.ll_native_ad))
        )
    }
}
