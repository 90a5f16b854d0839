// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the global request
// settings; the app sets none.
package com.google.android.gms.ads;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    /**
     * The builder has none of the SDK's setters, such as setTestDeviceIds.
     */
    public static class Builder {

        public Builder() {
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
