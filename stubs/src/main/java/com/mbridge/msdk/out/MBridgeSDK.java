// Stand-in for the Mintegral (MBridge) SDK, which no registry here serves: records the consent
// status and do-not-track choice in memory and logs them; nothing is sent anywhere.
package com.mbridge.msdk.out;

import android.content.Context;
import android.util.Log;

public final class MBridgeSDK {

    private static final String TAG = "MBridgeSDK";

    private volatile int consentStatus = -1;
    private volatile boolean doNotTrack;

    MBridgeSDK() {
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
        Log.i(TAG, "setConsentStatus: " + status);
    }

    public void setDoNotTrackStatus(Context context, boolean value) {
        doNotTrack = value;
        Log.i(TAG, "setDoNotTrackStatus: " + value);
    }
}
