/*
 * Gives typed access to the views of an inflated splash native ad layout: the shimmer placeholder,
 * the relative container and the NativeAdView, each found once by id.
 */
package com.android.inputmethod.latin.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.inputmethod.latin.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/** View binding of layout/layout_native_ad_splash, written by hand in the shape its callers use. */
class LayoutNativeAdSplashBinding private constructor(
    val root: LinearLayout,
    val slNativeAd: ShimmerFrameLayout,
    val rlNativeAd: RelativeLayout,
    val adView: NativeAdView
) {
    /**
     * A root that is not a LinearLayout fails the cast with ClassCastException; the ids are looked
     * up only among root's descendants, never in the wider window.
     */
    companion object {
        @JvmStatic
        fun bind(root: View): LayoutNativeAdSplashBinding = LayoutNativeAdSplashBinding(
            root as LinearLayout,
            root.findViewById(R.id.sl_native_ad),
            root.findViewById(R.id.rl_native_ad),
            root.findViewById(R.id.ad_view)
        )
    }
}
