// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a native ad and its
// assets. Every native load fails with no fill, so no instance ever exists.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

import com.google.android.gms.ads.MediaContent;

/**
 * Only five of the SDK's asset getters are declared; getAdvertiser and getStarRating, for example,
 * are absent.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public abstract static class Image {

        public abstract Uri getUri();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
