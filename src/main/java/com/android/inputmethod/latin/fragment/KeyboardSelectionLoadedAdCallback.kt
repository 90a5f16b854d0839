/*
 * Full-screen ad callback that only navigates the selection fragment along the given action, both
 * when the ad shows and when it fails to show; it clears no ad reference held by the activity.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class KeyboardSelectionLoadedAdCallback(
    private val fragment: KeyboardSelectionFragment,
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
