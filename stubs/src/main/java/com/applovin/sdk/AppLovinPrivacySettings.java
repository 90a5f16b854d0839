// Stand-in for the AppLovin SDK, whose published dependency tree does not resolve here: records
// the "do not sell" choice in memory.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * The context argument is ignored.
 */
public class AppLovinPrivacySettings {

    private static final String TAG = "AppLovinPrivacySettings";

    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
        Log.i(TAG, "setDoNotSell: " + value);
    }
}
