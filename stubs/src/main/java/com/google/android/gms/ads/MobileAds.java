// Stand-in for the Google Mobile Ads SDK, which no registry here serves: initialisation only
// records that it happened and which request configuration was set; nothing is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    private static final String TAG = "MobileAds";

    private static volatile boolean initialized;
    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
        Log.i(TAG, "initialize: stand-in SDK, ads never fill");
    }

    /**
     * The configuration is stored but never read, and the SDK's getRequestConfiguration() is
     * absent.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
