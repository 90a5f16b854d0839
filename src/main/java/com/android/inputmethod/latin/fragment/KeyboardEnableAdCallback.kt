/*
 * Full-screen ad callback for the enable screen: whether the interstitial shows or fails to show,
 * it clears the enable-screen ad held by MainActivity and then navigates the fragment along the
 * given action, so the user moves on either way.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.activity.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class KeyboardEnableAdCallback(
    private val fragment: KeyboardEnableFragment,
    private val action: NavDirections
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        (fragment.mActivity as MainActivity).setEnableScreenInterstitialAdToNull()
        // Navigating as the ad appears leaves the destination in place behind it, ready when the
        // ad is closed.
        fragment.findNavController().navigate(action)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        (fragment.mActivity as MainActivity).setEnableScreenInterstitialAdToNull()
        fragment.findNavController().navigate(action)
    }
}
