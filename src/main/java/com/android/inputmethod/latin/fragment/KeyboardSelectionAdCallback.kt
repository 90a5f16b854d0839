/*
 * Full-screen ad callback for the selection screen: on both a shown and a failed interstitial it
 * clears the selection-screen ad held by MainActivity, then moves the fragment along the given
 * navigation action.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.activity.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class KeyboardSelectionAdCallback(
    private val fragment: KeyboardSelectionFragment,
    private val action: NavDirections
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        (fragment.mActivity as MainActivity).setSelectionScreenInterstitialAdToNull()
        // The cast just above throws ClassCastException unless the fragment's mActivity is a
        // MainActivity, so this callback only suits fragments hosted there.
        fragment.findNavController().navigate(action)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        (fragment.mActivity as MainActivity).setSelectionScreenInterstitialAdToNull()
        fragment.findNavController().navigate(action)
    }
}
