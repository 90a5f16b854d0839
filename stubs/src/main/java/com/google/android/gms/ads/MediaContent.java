// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the media of a native
// ad. No ad ever loads here, so there is never any.
package com.google.android.gms.ads;

/**
 * No methods are declared, while the SDK's interface has getAspectRatio().
 */
public interface MediaContent {
}
