/*
 * Runs the onboarding step where the user turns this input method on in system settings and then
 * moves on to keyboard selection. Each time the fragment resumes it checks whether the input
 * method is on and swaps the description and buttons to match. The enable button opens input
 * method settings and asks the activity to start polling. The next button stops that polling and
 * navigates once the input method is on. Unless the user is subscribed, remote config flags decide
 * whether a native ad is loaded and whether the activity preloads interstitials. A preference
 * listener keeps the subscription flag current while the fragment exists.
 */
package com.android.inputmethod.latin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentEnableKeyboardBinding
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isInputMethodEnabled
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.setNativeAdsOption
import com.android.inputmethod.latin.util.showAdLayout
import com.android.inputmethod.latin.util.getTransition
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Registered as click listener for both buttons in onViewCreated, and as preference listener from
 * onCreate until onDestroy.
 */
class KeyboardEnableFragment : Fragment(), View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private lateinit var binding: FragmentEnableKeyboardBinding
    /**
     * Read once in onCreate and then kept current by onSharedPreferenceChanged; every ad path
     * checks it first.
     */
    private var isSubscribed = false

    /* ads */
    private var isNativeEnabled = false
    /**
     * Both interstitial flags only trigger preloading in the activity; showing uses whatever the
     * activity holds.
     */
    private var isSelectKeyboardScreenInterstitialEnabled = false
    private var isTranslationScreenInterstitialEnabled = false
    /**
     * The native ad currently held; destroyAds releases it and sets it back to null.
     */
    private var nativeAd: NativeAd? = null

    /* others */
    private val adsHandler = Handler(Looper.getMainLooper())
    private lateinit var inputMethodManager: InputMethodManager

    /* attached context */
    internal lateinit var mActivity: Activity
    /**
     * Set in onAttach, so onCreate and later callbacks can use it; it is the same object as
     * mActivity.
     */
    private lateinit var mContext: Context

    companion object {
        private const val LOG_TAG = "KeyboardEnableFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the billing handler or its preferences are null, the user counts as not subscribed.
        isSubscribed = (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.subscriptionStatus ?: false
        inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Remote config keys with no value read as false here, which turns the related ad off.
        isNativeEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("enableKB_Native")
        isSelectKeyboardScreenInterstitialEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("selectKB_int")
        isTranslationScreenInterstitialEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("SATInFlow_int")

        enterTransition = getTransition()
        exitTransition = getTransition()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnableKeyboardBinding.inflate(inflater)
        // Gives the binding the view lifecycle so bound values stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // Subscribed users get the ad layout hidden and no interstitial preloaded.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                initializeNativeAd()
            } else {
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            }
            if(isSelectKeyboardScreenInterstitialEnabled) {
                (mActivity as MainActivity).loadEnableScreenInterstitialAd()
            }
            if(isTranslationScreenInterstitialEnabled) {
                // The translator screen interstitial is only preloaded when the first-run
                // preference is false.
                if(!KeyboardPreferences(mContext).firstRun) {
                    (mActivity as MainActivity).loadTranslatorScreenInterstitialAd()
                }
            }
        } else {
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        }
        binding.mbEnableKeyboard.setOnClickListener(this)
        binding.mbNext.setOnClickListener(this)
    }

    /**
     * initialize view
     */
    private fun initializeView() {
        (mActivity as MainActivity).supportActionBar?.title = getString(R.string.enable_keyboard)
    }


    /**
     * Stops the settings polling started by the enable button. If the input method is still off,
     * it stays on this screen and gives no message.
     */
    private fun checkIsKeyboardEnabledAndExit() {
        (mActivity as MainActivity).mHandler?.cancelPollingImeSettings()
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                mContext,
                inputMethodManager
            )
        ) {
            moveToKeyboardSelectionScreen()
        }
    }

    /**
     * Turns app-open ads off so that coming back from system settings does not show one.
     * checkKeyboardEnableStatus turns them back on two seconds after the input method is found
     * enabled.
     */
    private fun enableKeyboard() {
        MainApplication.shouldShowAppOpenAd = false
        val intent = Intent()
        intent.action = Settings.ACTION_INPUT_METHOD_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
        Toast.makeText(mContext, "Enable Bangla Translator Keyboard", Toast.LENGTH_LONG).show()
    }

    /**
     * Runs on every onResume, so returning from system settings refreshes the step without any
     * extra callback.
     */
    private fun checkKeyboardEnableStatus() {
        if (isInputMethodEnabled(mContext)) {
            binding.ivEnableKeyboardStepStatus.visibility = View.VISIBLE
            binding.tvEnableKeyboardDescription.setText(R.string.bangla_keyboard_is_now_enabled_in_your_input_method_settings)
            binding.mbEnableKeyboard.visibility = View.GONE
            binding.mbNext.visibility = View.VISIBLE
            // Each call posts a new 2000 ms task on a fresh handler, and nothing cancels it, even
            // if the fragment goes away first.
            Handler(Looper.getMainLooper()).postDelayed({
                // app open ad start showing
                if (!MainApplication.shouldShowAppOpenAd) MainApplication.shouldShowAppOpenAd = true
            }, 2000)
        } else {
            binding.ivEnableKeyboardStepStatus.visibility = View.GONE
            binding.tvEnableKeyboardDescription.setText(R.string.add_bangla_keyboard_to_your_input_settings_by_tapping_below)
            binding.mbEnableKeyboard.visibility = View.VISIBLE
            binding.mbNext.visibility = View.GONE
        }
    }

    /**
     * Shows the activity's enable-screen interstitial before navigating when the user is not
     * subscribed and one is held. Otherwise it navigates at once.
     */
    private fun moveToKeyboardSelectionScreen() {
        val directions =
            KeyboardEnableFragmentDirections.actionKeyboardEnableFragmentToKeyboardSelectionFragment()

        val interstitialAd = (mActivity as MainActivity).getEnableScreenInterstitialAd()
        if (!isSubscribed && interstitialAd != null) {
            // The loading overlay is only shown when online, and it is cleared after the delay
            // under the same check.
            if (isNetworkConnected(mContext)) {
                (mActivity as MainActivity).setAdLoadingUi(true)
            }
            // After a 500 ms pause the callback is attached before show, so dismissal or a failure
            // to show can still navigate.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isNetworkConnected(mContext)) {
                    (mActivity as MainActivity).setAdLoadingUi(false)
                }
                // navigate on once the interstitial is closed or could not be shown
                interstitialAd.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            // The fragment must still be attached and the current destination must
                            // still be this screen; otherwise the action is skipped, since
                            // navigating from elsewhere would fail or push a second screen.
                            if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_enable_fragment) return
                            findNavController().navigate(directions)
                        }

                        // Navigates here as well, so a failed show does not leave the user stuck
                        // on this screen.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_enable_fragment) return
                            findNavController().navigate(directions)
                        }
                    }
                interstitialAd.show(mActivity)
            }, 500)
        } else {
            findNavController().navigate(directions)
        }
    }

    /**
     * Only the is_subscribed key matters. True releases the held ad, cancels the pending reload
     * and hides the ad area. False only clears the flag, so ads resume on the next onResume.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "is_subscribed") {
            if (sharedPreferences.getBoolean(key, false)) {
                isSubscribed = true
                destroyAds()
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            } else {
                isSubscribed = false
            }
        }
    }

    /**
     * Enable opens settings and starts activity polling; next checks the state and leaves if it
     * can.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.mb_enable_keyboard -> {
                enableKeyboard()
                (mActivity as MainActivity).mHandler?.startPollingImeSettings()
            }
            R.id.mb_next -> {
                checkIsKeyboardEnabledAndExit()
            }
        }
    }

    /**
     * Runs the status check first, then, for unsubscribed users with native ads on, restarts the
     * ad cycle each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        checkKeyboardEnableStatus()
        if (!isSubscribed && isNativeEnabled) {
            startAdsCall()
        }
    }

    /**
     * Unregistering mirrors the registration in onCreate. Ad cleanup only happens when ads could
     * have been used under the current flags.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        if (!isSubscribed && isNativeEnabled) {
            destroyAds()
        }
    }

    /**
     * Casting to MainActivity throws if another activity hosts this fragment; every cast to
     * MainActivity elsewhere relies on this.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as MainActivity
    }

    /**
     * Only prepares the ad area, showing a shimmer or dropping a held ad. The actual load is
     * started later by startAdsCall from onResume.
     */
    private fun initializeNativeAd() {
        if (isNetworkConnected(mContext)) {
            showAdLayout(binding.rlAdContainer)
            if (nativeAd == null) {
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
            } else {
                // An ad already held is destroyed and dropped here, so that the next load starts
                // fresh.
                destroyAds() // reset native ads
            }
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
        }
    }

    /**
     * ads handler
     */
    private val sendUpdatesAdsToUI: Runnable = Runnable {
        // Posted on adsHandler, which also lets destroyAds and later posts remove any pending run.
        updateUIAds()
    }

    /**
     * Loads a fresh ad only when the fragment is visible and online. Otherwise it retries every
     * ten seconds; removing first keeps at most one retry queued.
     */
    private fun updateUIAds() {
        if (isVisible && isNetworkConnected(mContext)) {
            if (nativeAd != null) {
                destroyAds() // reset ads
            }
            loadMainNativeAd()
        } else {
            // 10sec delayed task for handling the native ads
            adsHandler.removeCallbacks(sendUpdatesAdsToUI)
            // 1000 * 10 gives a 10000 ms retry interval.
            adsHandler.postDelayed(sendUpdatesAdsToUI, 1000 * 10)
        }
    }

    /**
     * Sets up the ad area for the current network state, then triggers updateUIAds right away. An
     * ad already held is shown again until the new one arrives.
     */
    private fun startAdsCall() {
        if (isNetworkConnected(mContext)) {
            // showing ads layout
            showAdLayout(binding.rlAdContainer)
            binding.vDivider.visibility = View.VISIBLE

            if (nativeAd == null) { // check ads is not already loaded
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
            } else {
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
            }
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            binding.vDivider.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
        }
        // With a delay of 0, the load runs on a later pass of the main looper, not inside
        // onResume.
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0)
    }

    /**
     * Also cancels any queued reload, so no load starts after this call unless startAdsCall runs
     * again.
     */
    private fun destroyAds() {
        if (nativeAd != null) {
            nativeAd!!.destroy()
            nativeAd = null
        }
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
    }

    /**
     * Builds a new AdLoader on each call, so the isLoading check below only looks at this call's
     * loader.
     */
    private fun loadMainNativeAd() {
        val adUnitId = getString(R.string.admob_native)
        val nativeAdOptions = setNativeAdsOption()
        val adLoader = AdLoader.Builder(mContext, adUnitId)
            .withNativeAdOptions(nativeAdOptions)
            .forNativeAd { ad: NativeAd ->
                // An ad that arrives after onDestroy is released at once.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    ad.destroy()
                    return@forNativeAd
                }
                // A newly arrived ad replaces the held one, and the held one is destroyed first so
                // it is not leaked.
                nativeAd?.destroy()
                nativeAd = ad
                binding.llNativeAd.slNativeAd.hideShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.GONE
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
                // Check is fragment is visible to user
                if (isVisible) {
                    // The ad is only bound to the view while the fragment is visible; otherwise it
                    // is kept but not shown.
                    inflateNativeAdView(mContext, nativeAd!!, binding.llNativeAd.adView)
                }
            }
            .withAdListener(object : AdListener() {
                // On failure the shimmer and divider are hidden and the error is logged. No retry
                // is scheduled from here.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(LOG_TAG, loadAdError.toString())
                    binding.vDivider.visibility = View.GONE
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                }
            }).build()
        if (!adLoader.isLoading) {
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }
}
