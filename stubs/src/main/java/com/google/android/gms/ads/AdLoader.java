// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the native ad loader.
// Every load fails with no fill (code 3), reported asynchronously on the main looper; the
// loader counts as loading only until that failure is delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String NO_FILL_MESSAGE = "No fill.";
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored, and each call posts its own failure.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(
                        new LoadAdError(ERROR_CODE_NO_FILL, NO_FILL_MESSAGE, ERROR_DOMAIN));
            }
        });
    }

    public static class Builder {

        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        /**
         * Only the ad listener reaches the loader. The context, ad unit id, native-ad listener and
         * options are dropped, so onNativeAdLoaded is never called.
         */
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
