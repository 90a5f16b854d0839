/*
 * Loads one app-open ad when the manager is built and keeps it until it is shown. The ad is shown
 * only if a load has finished and isAdAvailable still accepts its load time. isLoadingAd stops a
 * second request while one is pending. isShowingAd stops a second show while one is on screen.
 * Dismissing the ad, or failing to show it, clears the stored ad and calls the optional completion
 * listener.
 */
package com.android.inputmethod.latin.util

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.application.MainApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class BranchingAppOpenAdManager(context: Context) {

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var loadTime: Long = 0

    init {
        loadAd(context)
    }

    private fun loadAd(context: Context) {
        // Returns early while a request is pending or a usable ad is held, so at most one load
        // runs and a valid ad is never replaced.
        if (isLoadingAd || isAdAvailable()) {
            return
        }

        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            context.getString(R.string.admob_id_app_open), request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    // Stores the load moment in epoch milliseconds, which isAdAvailable later
                    // checks against a four-hour window.
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.e(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            })
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4, loadTime)
    }

    fun showAdIfAvailable(activity: Activity) {
        showAdIfAvailable(activity, null)
    }

    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: MainApplication.OnShowAdCompleteListener?
    ) {
        // While an ad is on screen, a second call returns at once and does not notify its
        // listener.
        if (isShowingAd) {
            return
        }

        // With no usable ad, the listener fires right away so the caller can continue without
        // waiting.
        if (!isAdAvailable()) {
            onShowAdCompleteListener?.onShowAdComplete()
            return
        }

        // Both the dismiss path and the failure path null the ad and reset the flag, so each
        // loaded ad is shown at most once.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                onShowAdCompleteListener?.onShowAdComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                Log.e(
                    LOG_TAG,
                    "onAdFailedToShowFullScreenContent: " + adError.message
                )
                onShowAdCompleteListener?.onShowAdComplete()
            }

            override fun onAdShowedFullScreenContent() {}
        }
        // The flag is set before show, so a call that arrives while the ad is opening returns
        // early.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    fun destroyAd() {
        if (appOpenAd != null) {
            appOpenAd = null
        }
    }

    companion object {
        private const val LOG_TAG = "BranchingAppOpenAdManager"
    }
}
