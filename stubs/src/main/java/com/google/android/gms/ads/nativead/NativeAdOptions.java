// Stand-in for the Google Mobile Ads SDK, which no registry here serves: native ad options,
// held as given (the aspect-ratio constant keeps the SDK's value).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    private final int mediaAspectRatio;

    private NativeAdOptions(int mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    /**
     * Only the aspect-ratio setter exists, and setAdChoicesPlacement is absent.
     */
    public static final class Builder {

        private int mediaAspectRatio;

        public Builder() {
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(mediaAspectRatio);
        }
    }
}
