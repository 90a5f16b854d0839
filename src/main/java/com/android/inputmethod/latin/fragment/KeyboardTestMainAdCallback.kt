/*
 * Full-screen ad callback for the test fragment's main-screen ad: shown or failed, it clears
 * MainActivity's main-screen interstitial and then navigates along the given action, so a failed
 * ad never blocks the move.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.activity.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class KeyboardTestMainAdCallback(
    private val fragment: KeyboardTestFragment,
    private val action: NavDirections
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        (fragment.mActivity as MainActivity).setMainScreenInterstitialAdToNull()
        // The reset runs first, so the activity no longer holds this ad even while navigation
        // proceeds beneath it.
        fragment.findNavController().navigate(action)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        (fragment.mActivity as MainActivity).setMainScreenInterstitialAdToNull()
        fragment.findNavController().navigate(action)
    }
}
