/*
 * Shows a keyboard theme picker whose radio buttons write a theme value into the default shared
 * preferences. It also links to the enable-keyboard and select-keyboard screens, and its Next
 * button leads to sound and vibration settings. Ads follow remote config flags and the
 * subscription status read in onCreate. A native ad is loaded through a main-thread runnable that
 * startAdsCall posts from onResume, and an interstitial may play before Next navigates. A listener
 * on the billing subscription preferences, registered in onCreate and removed in onDestroy, drops
 * ads once a subscription turns on. onAttach must run before onCreate, since both lateinit
 * references are set there.
 */
package com.android.inputmethod.latin.fragment

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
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
import androidx.preference.PreferenceManager
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentKeyboardThemeBinding
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.scrollToRelevantTab
import com.android.inputmethod.latin.util.setNativeAdsOption
import com.android.inputmethod.latin.util.showAdLayout
import com.android.inputmethod.latin.util.getTransition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Serves as the click listener for three views and as the listener for subscription preference
 * changes.
 */
class KeyboardThemeSelectFragment : Fragment(), View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Default shared preferences for the attached context, set in onCreate; initializeView reads
     * and repairs the theme key through it.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * The native ad currently held. Any ad that is replaced or dropped is destroyed first, so at
     * most one is kept.
     */
    private var nativeAd: NativeAd? = null
    private lateinit var mActivity: Activity
    /**
     * Runs the ad refresh runnable on the main looper. destroyAds clears its queue, so no refresh
     * fires after ads are dropped.
     */
    private val adsHandler =
        Handler(Looper.getMainLooper())
    /**
     * One shared instance, so that removeCallbacks in startAdsCall, updateUIAds and destroyAds can
     * find and cancel the pending post.
     */
    private val sendUpdatesAdsToUI = Runnable { updateUIAds() }
    private lateinit var mContext: Context
    /**
     * Starts from the billing status, or false when any link in that chain is null.
     * onSharedPreferenceChanged keeps it current afterwards.
     */
    private var isSubscribed = false
    private var isNativeEnabled = false
    private var isSoundAndVibrationSettingsScreenInterstitialEnabled = false
    private lateinit var binding: FragmentKeyboardThemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote config flags are read once per fragment creation. Later config changes do not
        // reach this screen until it is created again.
        isNativeEnabled = (mActivity.application as MainApplication)
            .firebaseRemoteConfig.getBoolean("selectTheme_Native")
        isSoundAndVibrationSettingsScreenInterstitialEnabled =
            (mActivity.application as MainApplication)
                .firebaseRemoteConfig
                .getBoolean(
                    "soundViberation_int"
                )
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        isSubscribed = (mActivity.application as MainApplication)
            .billingHandler?.subscriptionPreferences?.subscriptionStatus
            ?: false

        enterTransition = getTransition()
        exitTransition = getTransition()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKeyboardThemeBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // Ad views are prepared only for non-subscribers with the native flag on. Every other case
        // hides the shimmer and the ad container.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                initializeNativeAd()
            } else {
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            }
        } else {
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        }
        // Called again 250 ms after a native ad is shown, once the ad has changed the layout.
        scrollToRelevantTab(
            binding.scMenu,
            binding.mbNext
        )
        binding.rlEnableKeyboard.setOnClickListener(this)
        binding.rlSelectKeyboard.setOnClickListener(this)
        binding.mbNext.setOnClickListener(this)
        // Each check change writes the theme value at once. A checked id matching neither radio
        // button writes nothing.
        binding.rgThemeSelect.setOnCheckedChangeListener { _, rbId ->
            val defaultPref = PreferenceManager.getDefaultSharedPreferences(
                mContext
            )
            if (rbId == R.id.rb_light_theme) {
                defaultPref.edit().putString("pref_keyboard_theme_20140509", "3")
                    .apply()
            }
            if (rbId == R.id.rb_dark_theme) {
                defaultPref.edit().putString("pref_keyboard_theme_20140509", "4")
                    .apply()
            }
        }
    }

    private fun initializeView() {
        (activity as MainActivity).supportActionBar?.apply {
            title = getString(R.string.select_theme)
        }
        val selectedTheme =
            sharedPreferences?.getString("pref_keyboard_theme_20140509", "3")
        // Only "3" and "4" are offered here. A missing key reads as "3", and any other stored
        // value is rewritten to "3" and shown as the light theme.
        if (selectedTheme != "3" && selectedTheme != "4") {
            // The stored value is rewritten, but the local selectedTheme keeps the old value.
            sharedPreferences?.edit()?.putString("pref_keyboard_theme_20140509", "3")?.apply()
            binding.rbLightTheme.isChecked = true
        }
        if (selectedTheme == "3") {
            binding.rbLightTheme.isChecked = true
        }
        if (selectedTheme == "4") {
            binding.rbDarkTheme.isChecked = true
        }
    }

    private fun moveToSoundAndVibrationSettingsScreen() {
        val action =
            KeyboardThemeSelectFragmentDirections.actionKeyboardThemeFragmentToSoundAndVibrationSettingsFragment()
        // The interstitial is shown only when online, not subscribed and enabled by remote config.
        // Every path (dismissed, failed to show, failed to load, or skipped) still navigates to
        // the next screen, unless this screen was already left (back, or Next tapped again).
        if (isNetworkConnected(mContext) && !isSubscribed && isSoundAndVibrationSettingsScreenInterstitialEnabled) {
            (mActivity as MainActivity).setAdLoadingUi(true)
            // Loading is asynchronous. The loading UI turned on above stays on until onAdLoaded or
            // onAdFailedToLoad turns it off.
            InterstitialAd.load(
                mContext,
                getString(R.string.admob_interstitial_test),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        (mActivity as MainActivity).setAdLoadingUi(false)
                        // Continue to the next screen once the interstitial is gone
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    // The guard prevents navigating from a detached fragment or
                                    // from a destination the user already left. Without it, the
                                    // action would fail because the current destination lacks it.
                                    if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_theme_fragment) return
                                    findNavController().navigate(action)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_theme_fragment) return
                                    findNavController().navigate(action)
                                }
                            }
                        // show is called only after the full-screen callback is set, so dismissal
                        // or a show failure always reaches the navigation code.
                        interstitialAd.show(mActivity)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        (mActivity as MainActivity).setAdLoadingUi(false)
                        if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_theme_fragment) return
                        findNavController().navigate(action)
                    }
                })
        } else {
            // Offline, subscribed or with the interstitial flag off, the screen moves on at once
            // with no ad.
            findNavController().navigate(action)
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // Only the is_subscribed key is handled. Turning it false only clears the flag; ads return
        // on the next onResume through startAdsCall.
        if (key == "is_subscribed") {
            if (sharedPreferences.getBoolean(key, false)) {
                isSubscribed = true
                // destroyAds also cancels the queued refresh, so no new native load starts for a
                // subscriber.
                destroyAds()
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            } else {
                isSubscribed = false
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.rl_enable_keyboard -> {
                val action =
                    KeyboardThemeSelectFragmentDirections.actionKeyboardThemeFragmentToKeyboardEnableFragment()
                findNavController().navigate(action)
            }
            R.id.rl_select_keyboard -> {
                val action =
                    KeyboardThemeSelectFragmentDirections.actionKeyboardThemeFragmentToKeyboardSelectionFragment()
                findNavController().navigate(action)
            }
            R.id.mb_next -> {
                moveToSoundAndVibrationSettingsScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the ad container and restarts the refresh. The zero-delay post runs
        // updateUIAds on a later pass of the main loop.
        if (!isSubscribed && isNativeEnabled) {
            startAdsCall()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        // Ads are destroyed only when this screen could have loaded them.
        if (!isSubscribed && isNativeEnabled) {
            destroyAds()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws if the host is not a MainActivity.
        mActivity = context as MainActivity
    }

    /**
     * Only prepares the layout. When online with no ad held, it shows the container and a shimmer
     * placeholder; a held ad is destroyed instead. Loading itself starts from onResume.
     */
    private fun initializeNativeAd() {
        if (isNetworkConnected(mContext)) {
            showAdLayout(binding.rlAdContainer)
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

    private fun updateUIAds() {
        // When visible and online, it drops any held ad and starts a fresh load. Otherwise it
        // reschedules itself 10000 ms later, removing a pending copy first so only one is queued.
        // For example, while offline it checks at 0, 10 and 20 seconds; once online it loads and
        // reposts nothing more.
        if (isVisible && isNetworkConnected(mContext)) {
            if (nativeAd != null) {
                destroyAds()
            }
            loadMainNativeAd()
        } else {
            adsHandler.removeCallbacks(sendUpdatesAdsToUI)
            adsHandler.postDelayed(sendUpdatesAdsToUI, 10000)
        }
    }

    /**
     * Sets the ad area for the current network state. It shows the shimmer while no ad is held and
     * the ad view once one is held, then queues an immediate refresh.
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
        adsHandler.postDelayed(sendUpdatesAdsToUI, 0)
    }

    /**
     * Clears the queued refresh even when no ad is held.
     */
    private fun destroyAds() {
        if (nativeAd != null) {
            nativeAd?.destroy()
            nativeAd = null
        }
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
    }

    /**
     * Each call builds a new loader. Success and failure both arrive on the callbacks below and
     * never schedule another refresh.
     */
    private fun loadMainNativeAd() {
        val id = getString(R.string.admob_native)
        val adLoader = AdLoader.Builder(mContext, id)
            .withNativeAdOptions(setNativeAdsOption())
            .forNativeAd { ad ->
                // An ad that arrives after onDestroy is released at once.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    ad.destroy()
                    return@forNativeAd
                }
                // The ad being replaced is destroyed before the new one is stored.
                if (nativeAd != null) {
                    nativeAd?.destroy()
                }
                nativeAd = ad
                binding.llNativeAd.slNativeAd.hideShimmer()
                binding.llNativeAd.slNativeAd.visibility = View.GONE
                binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
                // The ad is stored, but its view is filled only while visible.
                if (isVisible) {
                    inflateNativeAdView(mContext, nativeAd!!, binding.llNativeAd.adView)
                }
                if (isVisible) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        scrollToRelevantTab(
                            binding.scMenu,
                            binding.mbNext
                        )
                    }, 250)
                }
            }.withAdListener(object : AdListener() {
                // On failure the error is logged and the placeholder and divider are hidden. The
                // next attempt waits for onResume.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(
                        LOG_TAG,
                        loadAdError.toString()
                    )
                    binding.vDivider.visibility = View.GONE
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                }
            }).build()
        if (!adLoader.isLoading) {
            val adRequest = AdRequest.Builder()
                .build()
            adLoader.loadAd(adRequest)
        }
    }

    companion object {
        /**
         * Tag used for logging native ad load failures.
         */
        private const val LOG_TAG = "KeyboardThemeSelectFragment"
    }
}
