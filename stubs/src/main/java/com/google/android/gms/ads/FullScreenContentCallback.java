// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callback of a
// full-screen ad. No ad ever loads here, so nothing calls it.
package com.google.android.gms.ads;

/**
 * The SDK's onAdClicked and onAdImpression callbacks are absent.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
