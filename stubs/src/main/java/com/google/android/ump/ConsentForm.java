// Stand-in for Google's User Messaging Platform (UMP) SDK, which no registry here serves: only
// the dismissal listener of the consent form, since no form is ever needed here.
package com.google.android.ump;

/**
 * The SDK's show() method is absent.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
