// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the listener an
// AdLoader reports to; here it only ever hears that the load failed.
package com.google.android.gms.ads;

/**
 * The SDK listener's other callbacks, such as onAdLoaded, are absent.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
