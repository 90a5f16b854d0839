/*
 * Full-screen ad callback that moves the theme-select fragment along the given action when the ad
 * shows or fails to show, leaving any ad reference held elsewhere untouched.
 */
package com.android.inputmethod.latin.fragment

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class KeyboardThemeSelectLoadedAdCallback(
    private val fragment: KeyboardThemeSelectFragment,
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
