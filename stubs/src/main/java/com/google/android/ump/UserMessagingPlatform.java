// Stand-in for Google's User Messaging Platform (UMP) SDK, which no registry here serves: hands
// out the app's consent information (one per application, held in memory) and never shows a
// form, since consent is never required here; the form callback comes asynchronously on the
// main looper with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static Context owner;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context application = context.getApplicationContext();
        if (consentInformation == null || owner != application) {
            owner = application;
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * The activity and the consent status are ignored, and the listener always gets a null error.
     * The SDK shows a form first when consent is REQUIRED.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
