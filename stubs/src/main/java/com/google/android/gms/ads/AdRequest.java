// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request carries
// nothing, since no request ever leaves the device.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * The builder has none of the SDK's setters, such as addKeyword.
     */
    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
