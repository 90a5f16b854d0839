// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the error a failed ad
// load reports (here always code 3, "No fill.").
package com.google.android.gms.ads;

/**
 * The SDK's getResponseInfo() is absent.
 */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
