/*
 * Runs the "test your keyboard" setup step. Its menu rows open the keyboard enable, selection,
 * theme and sound screens, and its Next button moves on to the walkthrough or the main keyboard
 * screen. For users who are not subscribed, Next may show an interstitial ad first, and a native
 * ad slot is loaded on a main-thread handler that retries until it can load. Remote-config flags
 * and the subscription status are read in onCreate, which depends on onAttach having already set
 * mActivity. A shared-preference listener keeps isSubscribed current and removes ads as soon as a
 * subscription starts.
 */
package com.android.inputmethod.latin.fragment

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentKeyboardTestBinding
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.scrollToRelevantTab
import com.android.inputmethod.latin.util.setNativeAdsOption
import com.android.inputmethod.latin.util.showAdLayout
import com.android.inputmethod.latin.util.getTransition
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Acts as the click listener for the setup rows and the Next button, and as the listener on the
 * subscription preferences.
 */
class KeyboardTestFragment : Fragment(), View.OnClickListener,
    OnSharedPreferenceChangeListener {
    /**
     * Runs sendUpdatesAdsToUI on the main thread. Every post is preceded by removeCallbacks, so at
     * most one refresh is pending at a time.
     */
    private val adsHandler = Handler(Looper.getMainLooper())
    private lateinit var binding: FragmentKeyboardTestBinding
    /**
     * Set in onAttach, before onCreate reads the application from mActivity.
     */
    private lateinit var mContext: Context
    lateinit var mActivity: Activity
    /**
     * These four flags are written in onCreate; isSubscribed is also updated later by
     * onSharedPreferenceChanged.
     */
    private var isNativeEnabled = false
    private var isTranslatorScreenInterstitialEnabled = false
    private var isFinalScreenInterstitialEnabled = false
    private var isSubscribed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote config values are read once per fragment instance, so a changed flag only takes
        // effect when the fragment is recreated.
        isNativeEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("testKeyboard_Native")
        isTranslatorScreenInterstitialEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("SATInFlow_int")
        isFinalScreenInterstitialEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("finalScreen_int")
        // If the billing handler or its preferences are null, the user is treated as not
        // subscribed and ads stay enabled.
        isSubscribed = (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.subscriptionStatus ?: false
        enterTransition = getTransition()
        // After the transitions are set, the fragment registers itself on the subscription
        // preferences. The matching unregister call is in onDestroy.
        exitTransition = getTransition()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the view lifecycle owner lets the binding's observers stop
        // when the view is destroyed.
        binding = FragmentKeyboardTestBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // Subscribers get no ad work at all: the ad layout is hidden and no interstitial is
        // preloaded.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                initializeNativeAd()
            } else {
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            }
            // The main-screen interstitial is preloaded only on first run with the flag on.
            // moveToNextScreen later picks it up through getMainScreenInterstitialAd.
            if (KeyboardPreferences(mContext).firstRun && isFinalScreenInterstitialEnabled) {
                (mActivity as MainActivity).loadMainScreenInterstitialAd()
            }
        } else {
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        }
        scrollToRelevantTab(binding.scMenu, binding.mbNext)
        binding.rlEnableKeyboard.setOnClickListener(this)
        binding.rlSelectKeyboard.setOnClickListener(this)
        binding.rlSelectTheme.setOnClickListener(this)
        binding.rlSelectSoundAndVibrationSettings.setOnClickListener(this)
        binding.mbNext.setOnClickListener(this)
    }

    private fun initializeView() {
        (mActivity as MainActivity).supportActionBar?.setTitle(R.string.test_your_keyboard)
    }

    /**
     * scenarios:
     * 1. if show walk through is false, then the main keyboard screen is shown.
     * 2. if show walk through is true, then speech and translation walk through should be shown.
     * An interstitial ad is shown first when one is available and the user is not subscribed.
     */
    private fun moveToNextScreen() {
        // Picks the destination: speak-and-translate walkthrough when true, main keyboard screen
        // otherwise. Both branches use the same ad-then-navigate pattern.
        val isWalkThroughRequired = KeyboardPreferences(mContext).showWalkThrough
        if (isWalkThroughRequired) {
            val action =
                KeyboardTestFragmentDirections.actionTestKeyboardFragmentToSpeakAndTranslateFragment()
            val translatorScreenInterstitialAd =
                (mActivity as MainActivity).getTranslatorScreenInterstitialAd()
            // With no held ad, or for a subscriber, navigation happens at once. Otherwise
            // navigation is left to the ad's callbacks.
            if (!isSubscribed && translatorScreenInterstitialAd != null) {
                // The loading overlay is shown only when online. It is cleared after the 500 ms
                // delay, just before show is called.
                if (isNetworkConnected(mContext)) (mActivity as MainActivity).setAdLoadingUi(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isNetworkConnected(mContext)) (mActivity as MainActivity).setAdLoadingUi(
                        false
                    )
                    translatorScreenInterstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                // Skips navigation if the fragment is no longer added or the back
                                // stack has already left this destination. The action is defined
                                // from this destination only, so navigating from elsewhere would
                                // fail.
                                if (!isAdded || findNavController().currentDestination?.id != R.id.test_keyboard_fragment) return
                                findNavController().navigate(action)
                            }

                            // A failed show still navigates, so the user is not left on this
                            // screen.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                if (!isAdded || findNavController().currentDestination?.id != R.id.test_keyboard_fragment) return
                                findNavController().navigate(action)
                            }
                        }
                    // Shown on the host activity; control returns through one of the two callbacks
                    // above.
                    translatorScreenInterstitialAd.show(mActivity)
                }, 500)
            } else {
                findNavController().navigate(action)
            }
        } else {
            val action =
                KeyboardTestFragmentDirections.actionTestKeyboardFragmentToMainKeyboardFragment()
            val mainScreenInterstitialAd =
                (mActivity as MainActivity).getMainScreenInterstitialAd()

            // Same flow as the walkthrough branch, using the main-screen interstitial and the main
            // keyboard action.
            if (!isSubscribed && mainScreenInterstitialAd != null) {
                if (isNetworkConnected(mContext)) (mActivity as MainActivity).setAdLoadingUi(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isNetworkConnected(mContext)) (mActivity as MainActivity).setAdLoadingUi(
                        false
                    )
                    mainScreenInterstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                if (!isAdded || findNavController().currentDestination?.id != R.id.test_keyboard_fragment) return
                                findNavController().navigate(action)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                if (!isAdded || findNavController().currentDestination?.id != R.id.test_keyboard_fragment) return
                                findNavController().navigate(action)
                            }
                        }
                    mainScreenInterstitialAd.show(mActivity)
                }, 500)
            } else {
                findNavController().navigate(action)
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only the "is_subscribed" key matters. A change to true destroys the native ad and hides
        // its layout; a change to false only resets the flag, and ads come back on the next
        // onResume.
        if (key == "is_subscribed") {
            val status = sharedPreferences.getBoolean(key, false)
            if (status) {
                isSubscribed = true
                destroyAds()
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            } else {
                isSubscribed = false
            }
        }
    }

    /**
     * Each row navigates by its view id; ids not listed are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_enable_keyboard -> {
                val action =
                    KeyboardTestFragmentDirections.actionTestKeyboardFragmentToKeyboardEnableFragment()
                findNavController().navigate(action)
            }
            R.id.rl_select_keyboard -> {
                val action =
                    KeyboardTestFragmentDirections.actionTestKeyboardFragmentToKeyboardSelectionFragment()
                findNavController().navigate(action)
            }

            R.id.rl_select_theme -> {
                val action =
                    KeyboardTestFragmentDirections.actionTestKeyboardFragmentToKeyboardThemeFragment()
                findNavController().navigate(action)
            }

            R.id.rl_select_sound_and_vibration_settings -> {
                val action =
                    KeyboardTestFragmentDirections.actionTestKeyboardFragmentToSoundAndVibrationSettingsFragment()
                findNavController().navigate(action)
            }
            R.id.mb_next -> {
                // Navigation starts first. The analytics event is then logged on every Next tap,
                // whichever branch or ad path was taken.
                moveToNextScreen()
                val firebaseAnalytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                bundle.putString("event_status", TRACE_LOG)
                firebaseAnalytics.logEvent(EVENT_LOG, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the native ad cycle on every resume for non-subscribers with the native flag
        // on.
        if (!isSubscribed && isNativeEnabled) {
            startAdsCall()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        // If the user subscribed, ads were already destroyed in onSharedPreferenceChanged.
        // Otherwise this releases the held ad and the pending refresh.
        if (!isSubscribed && isNativeEnabled) {
            destroyAds()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws if the host is not a MainActivity; the rest of the fragment relies on
        // MainActivity methods.
        mActivity = context as MainActivity
    }

    /**
     * The native ad currently owned by this fragment. Every replacement destroys the previous one
     * first.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Only prepares the ad container. Offline it hides both the shimmer and the ad view; the
     * actual load goes through startAdsCall from onResume.
     */
    private fun initializeNativeAd() {
        if (isNetworkConnected(mContext)) {
            showAdLayout(binding.rlAdContainer)
            // A held ad is destroyed and dropped here so a fresh one is loaded; with none held, the
            // shimmer shows while loading.
            if (nativeAd == null) {
                binding.llNativeAd.slNativeAd.startShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.VISIBLE
            } else {
                destroyAds()
            }
        } else {
            binding.llNativeAd.slNativeAd.stopShimmer()
            binding.llNativeAd.slNativeAd.visibility = View.GONE
            binding.llNativeAd.rlNativeAd.visibility = View.GONE
        }
    }

    /**
     * When the fragment is visible and online, it drops any held ad, starts one load and stops
     * rescheduling. Otherwise it checks again in 10000 ms. For example, offline at resume it
     * retries every 10 s until it is both online and visible, then loads once.
     */
    private fun updateUIAds() {
        if (isVisible) {
            if (isNetworkConnected(mContext)) {
                if (nativeAd != null) {
                    destroyAds()
                }
                loadMainNativeAd()
                return
            }
        }
        // Reached only when no load was started.
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
        adsHandler.postDelayed(sendUpdatesAdsToUI, 10000)
    }

    /**
     * A property holding the runnable, so the same instance can be removed from adsHandler and
     * posted again.
     */
    private val sendUpdatesAdsToUI = Runnable { updateUIAds() }

    /**
     * Sets up the layout for the current state: the shimmer while no ad is held, or the existing
     * ad view when one is.
     */
    private fun startAdsCall() {
        if (isNetworkConnected(mContext)) {
            showAdLayout(binding.rlAdContainer)
            binding.vDivider.visibility = View.VISIBLE
            if (nativeAd == null) {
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

        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
        // A zero delay runs updateUIAds on a later turn of the main loop rather than inside
        // onResume.
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0)
    }

    /**
     * With no ad held, this only cancels the pending refresh, so repeated calls have no further
     * effect.
     */
    private fun destroyAds() {
        if (nativeAd != null) {
            nativeAd!!.destroy()
            nativeAd = null
        }
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
    }

    private fun loadMainNativeAd() {

        // A new loader is built on every call, using the native ad unit from resources.
        val adLoader = AdLoader.Builder(mContext, getString(R.string.admob_native))
            .withNativeAdOptions(setNativeAdsOption())
            .forNativeAd { ad ->
                // An ad that arrives after onDestroy is released at once.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    ad.destroy()
                    return@forNativeAd
                }
                // Releases a previously delivered ad before the new one takes its place, so only
                // one ad is held.
                nativeAd?.destroy()
                nativeAd = ad
                binding.llNativeAd.slNativeAd.hideShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.GONE
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
                // The ad is bound to the view only while visible. Otherwise it is kept in nativeAd
                // but not shown.
                if (isVisible) {
                    inflateNativeAdView(mContext, nativeAd!!, binding.llNativeAd.adView)
                }
                if (isVisible) {
                    // Waits 250 ms so the menu scrolls after the newly visible ad has been laid
                    // out.
                    Handler(Looper.getMainLooper()).postDelayed({
                        scrollToRelevantTab(binding.scMenu, binding.mbNext)
                    }, 250)
                }
            }
            .withAdListener(object : AdListener() {
                // Logs the error and hides the divider and shimmer. No retry is scheduled, because
                // updateUIAds stopped rescheduling once it started this load.
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)
                    Log.e(
                        LOG_TAG,
                        loadError.toString()
                    )
                    binding.vDivider.visibility = View.GONE
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                }
            })
            .build()

        // Checked on the loader just built, so the request is normally sent.
        if (!adLoader.isLoading) {
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }

    /**
     * The analytics event name and its status value used on Next, plus the log tag for ad load
     * failures.
     */
    companion object {
        private const val EVENT_LOG = "setup_flow_to_speak_and_translate"
        private const val TRACE_LOG = "from_setup_flow"
        private const val LOG_TAG = "KeyboardTestFragment"
    }
}
