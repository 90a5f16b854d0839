/*
 * Navigates a SpeakAndTranslateFragment to the stored directions as soon as a full-screen ad shows
 * or fails to show, so the user moves on either way. Unlike MoveToNextScreenAdCallback, it leaves
 * MainActivity's ad reference untouched.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class MoveToNextScreenLoadedAdCallback(
    private val fragment: SpeakAndTranslateFragment,
    private val action: NavDirections
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        fragment.findNavController().navigate(action)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        fragment.findNavController().navigate(action)
    }
}
