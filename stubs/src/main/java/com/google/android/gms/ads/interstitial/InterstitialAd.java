// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial ad.
// Every load fails with no fill (code 3), reported asynchronously on the main looper, so no
// instance ever exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The SDK's getAdUnitId() and getResponseInfo() are absent.
 */
public abstract class InterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String NO_FILL_MESSAGE = "No fill.";
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /**
     * The context, ad unit id and request are ignored, so no argument affects the outcome.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(ERROR_CODE_NO_FILL, NO_FILL_MESSAGE, ERROR_DOMAIN)));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
