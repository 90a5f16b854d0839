/*
 * Tracks the full-screen ad lifecycle for PhraseDetailFragment: once the ad is shown, it clears
 * the fragment's speakAndTranslateInterstitialAd, and on dismissal it asks the fragment to load a
 * new ad.
 */
package com.android.inputmethod.latin.fragment

import com.google.android.gms.ads.FullScreenContentCallback

// Fullscreen callback after showing the ad
class PhraseDetailFragmentInterstitialAdCallback(val fragment: PhraseDetailFragment) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        fragment.speakAndTranslateInterstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Loading the next ad
        fragment.loadSpeakAndTranslateInterstitialAd()
    }
}
