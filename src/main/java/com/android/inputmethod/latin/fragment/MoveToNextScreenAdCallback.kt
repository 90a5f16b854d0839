/*
 * Moves a SpeakAndTranslateFragment on once a full-screen ad either shows or fails to show. Both
 * cases clear MainActivity's main-screen interstitial, then navigate with the stored directions.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.activity.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class MoveToNextScreenAdCallback(
    private val fragment: SpeakAndTranslateFragment, private val action: NavDirections
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        (fragment.mActivity as MainActivity).setMainScreenInterstitialAdToNull()
        fragment.findNavController().navigate(action)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        (fragment.mActivity as MainActivity).setMainScreenInterstitialAdToNull()
        fragment.findNavController().navigate(action)
    }
}
