/*
 * Settings screen where the user turns key sound and key vibration on or off, with links to other
 * setup screens and a Next button that leads to the test keyboard screen. The switch values are
 * stored as booleans in the default shared preferences. onAttach stores the context and activity,
 * onCreate reads the remote config flags and the subscription status, and onViewCreated fills the
 * switches, prepares or hides the native ad slot and asks the activity to preload an interstitial.
 * While the user is unsubscribed and native ads are enabled, onResume posts a main-thread runnable
 * that loads a native ad, retrying every 10 seconds while the screen is hidden or offline. A
 * listener on the subscription preferences drops the ads once the subscription flag turns true,
 * and onDestroy removes that listener.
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
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentSoundAndVibrationSettingsBinding
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.getTransition
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.scrollToRelevantTab
import com.android.inputmethod.latin.util.setNativeAdsOption
import com.android.inputmethod.latin.util.showAdLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The fragment is its own listener for the two switches, the row and button clicks and the
 * subscription preferences, so each callback picks its action by view id or preference key.
 */
class SoundAndVibrationSettingsFragment : Fragment(),
    CompoundButton.OnCheckedChangeListener,
    View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onAttach; reading either one before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity
    /**
     * Stays null until onCreate; initializeView force-unwraps what it reads, so it must run after
     * onCreate.
     */
    private var sharedPreferences: SharedPreferences? = null
    private lateinit var binding: FragmentSoundAndVibrationSettingsBinding

    /**
     * These four flags are read once in onCreate, so remote config changes during the fragment's
     * life are not picked up.
     */
    private var isNativeEnabled = false
    private var isTestScreenInterstitialEnabled = false
    private var isTranslatorScreenInterstitialEnabled = false
    private var isMainScreenInterstitialEnabled = false
    /**
     * Starts from the billing status, or false when the handler or its preferences are absent;
     * onSharedPreferenceChanged keeps it current afterwards.
     */
    private var isSubscribed = false
    /**
     * The native ad the fragment currently holds; destroyAds releases it and clears the field.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Runs ad loading and view updates on the UI thread; reusing one Runnable instance lets
     * removeCallbacks cancel a pending retry before a new one is posted.
     */
    private val adsHandler: Handler = Handler(Looper.getMainLooper())
    private val sendUpdatesAdsToUI = Runnable { updateUIAds() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so mActivity is already set here.
        isNativeEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("soundViberation_Native")
        isTestScreenInterstitialEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("testKeyboard_int")
        isTranslatorScreenInterstitialEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("SATInFlow_int")
        isMainScreenInterstitialEnabled = (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("finalScreen_int")
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)

        isSubscribed = (
                mActivity.application as MainApplication
                ).billingHandler?.subscriptionPreferences?.subscriptionStatus ?: false

        enterTransition = getTransition()
        exitTransition = getTransition()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentSoundAndVibrationSettingsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()

        // Subscribed users get no ads. Otherwise the native slot is prepared or hidden, and the
        // activity preloads one interstitial: the main-screen one when firstRun is false, or the
        // translator-screen one on first run, each only if its flag is on.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                initializeNativeAd()
            } else {
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            }
            if (!KeyboardPreferences(mContext).firstRun) {
                if (isMainScreenInterstitialEnabled) {
                    (mActivity as MainActivity).loadMainScreenInterstitialAd()
                }
            } else {
                if (isTranslatorScreenInterstitialEnabled) {
                    (mActivity as MainActivity).loadTranslatorScreenInterstitialAd()
                }
            }
        } else {
            hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        }
        scrollToRelevantTab(binding.scMenu, binding.mbNext)

        // Listeners are attached only after initializeView has set isChecked, so restoring the
        // stored values does not call onCheckedChanged and write them back.
        binding.rlEnableKeyboard.setOnClickListener(this)
        binding.rlSelectKeyboard.setOnClickListener(this)
        binding.rlSelectTheme.setOnClickListener(this)
        binding.swKeySound.setOnCheckedChangeListener(this)
        binding.swKeyVibrate.setOnCheckedChangeListener(this)
        binding.mbNext.setOnClickListener(this)
    }

    private fun initializeView() {
        (mActivity as MainActivity).supportActionBar?.title =
            getString(R.string.sound_and_vibration_settings)
        // When the key is absent, the resource default is used; the !! depends on
        // sharedPreferences having been set in onCreate.
        binding.swKeySound.isChecked = sharedPreferences?.getBoolean(
            "sound_on",
            resources.getBoolean(R.bool.config_default_sound_enabled)
        )!!
        binding.swKeyVibrate.isChecked = sharedPreferences?.getBoolean(
            "vibrate_on",
            resources.getBoolean(R.bool.config_default_vibration_enabled)
        )!!
    }

    /**
     * Goes to the test keyboard screen. When the device is online, the user is unsubscribed and
     * the test interstitial is enabled, it shows the loading UI and loads an interstitial first.
     * Otherwise it navigates right away.
     */
    private fun moveToTestKeyboardScreen() {
        val navAction =
            SoundAndVibrationSettingsFragmentDirections.actionSoundAndVibrationSettingsFragmentToTestKeyboardFragment()
        if (isNetworkConnected(mContext) && !isSubscribed && isTestScreenInterstitialEnabled) {
            (mActivity as MainActivity).setAdLoadingUi(true)
            InterstitialAd.load(mContext,
                getString(R.string.admob_interstitial_test),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        (mActivity as MainActivity).setAdLoadingUi(false)
                        // The callback is attached before show() so that the show and show-failure
                        // events reach it.
                        interstitialAd.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    // Navigation starts as soon as the ad is on screen, so the
                                    // test screen is underneath when the ad closes. The guard
                                    // skips findNavController on a detached fragment and skips an
                                    // action that is not defined from a different current
                                    // destination, both of which would throw.
                                    if (!isAdded || findNavController().currentDestination?.id != R.id.sound_and_vibration_settings_fragment) return
                                    findNavController().navigate(navAction)
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    // Every path out of the load, show or failure ends in the same
                                    // navigation, so the user always reaches the test screen,
                                    // unless this screen was already left (back, or Next tapped
                                    // again).
                                    if (!isAdded || findNavController().currentDestination?.id != R.id.sound_and_vibration_settings_fragment) return
                                    findNavController().navigate(navAction)
                                }
                            }
                        interstitialAd.show(mActivity)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        (mActivity as MainActivity).setAdLoadingUi(false)
                        if (!isAdded || findNavController().currentDestination?.id != R.id.sound_and_vibration_settings_fragment) return
                        findNavController().navigate(navAction)
                    }
                })
        } else {
            findNavController().navigate(navAction)
        }
    }


    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Only the two switches are registered, so any id other than the sound switch means the
        // vibrate switch. apply() writes asynchronously.
        when (compoundButton.id) {
            binding.swKeySound.id -> sharedPreferences?.edit()
                ?.putBoolean("sound_on", isChecked)?.apply()
            else -> sharedPreferences?.edit()
                ?.putBoolean("vibrate_on", isChecked)?.apply()
        }
    }

    /**
     * Registered on the subscription preferences, not the default ones, and reacts only to
     * "is_subscribed". When it turns true, the held ad is destroyed, pending retries are cancelled
     * and the layout is hidden. When it turns false, only the flag is cleared, and ads come back
     * on the next onResume.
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
     * The three rows go straight to their setup screens; Next may first show an interstitial.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.rl_enable_keyboard -> {
                findNavController().navigate(
                    SoundAndVibrationSettingsFragmentDirections.actionSoundAndVibrationSettingsFragmentToKeyboardEnableFragment()
                )
            }

            R.id.rl_select_keyboard -> {
                findNavController().navigate(
                    SoundAndVibrationSettingsFragmentDirections.actionSoundAndVibrationSettingsFragmentToKeyboardSelectionFragment()
                )
            }

            R.id.rl_select_theme -> {

                findNavController().navigate(
                    SoundAndVibrationSettingsFragmentDirections.actionSoundAndVibrationSettingsFragmentToKeyboardThemeFragment()
                )
            }

            R.id.mb_next -> {
                moveToTestKeyboardScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen restarts the ad load.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                startAdsCall()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(
            this
        )
        // If the subscription turned true while this screen existed, onSharedPreferenceChanged has
        // already called destroyAds.
        if (!isSubscribed) {
            if (isNativeEnabled) {
                destroyAds()
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must be MainActivity, or this cast throws ClassCastException; later calls also
        // cast mActivity to MainActivity.
        mActivity = context as MainActivity
    }

    companion object {
        private const val LOG_TAG = "SoundAndVibrationSettingsFragment"
    }

    /**
     * Only prepares the slot: online with no ad held shows the shimmer placeholder, online with an
     * ad held releases it, and offline hides both placeholder and ad view. The actual load starts
     * later, from onResume through startAdsCall.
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

    // Loads the native ad when visible and online, otherwise retries after 10 seconds
    private fun updateUIAds() {
        // isVisible is false while the fragment is hidden or not added. Example: resumed while
        // offline, the runnable reposts itself every 10000 ms until the device is online and the
        // screen is visible, then loads once.
        if (isVisible) {
            // A fresh load replaces any ad held so far, which is destroyed first.
            if (isNetworkConnected(mContext)) {
                if (nativeAd != null) {
                    destroyAds()
                }
                loadMainNativeAd()
            } else {
                adsHandler.removeCallbacks(sendUpdatesAdsToUI)
                adsHandler.postDelayed(sendUpdatesAdsToUI, 10000)
            }
        } else {
            adsHandler.removeCallbacks(sendUpdatesAdsToUI)
            adsHandler.postDelayed(sendUpdatesAdsToUI, 10000)
        }
    }

    /**
     * Shows either the shimmer (no ad yet) or the held ad view. It then posts the runnable with a
     * 0 ms delay after removing any pending copy, so exactly one updateUIAds run is queued for the
     * next main-loop pass.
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
     * Also cancels queued retries, so subscribing or leaving stops the 10-second polling.
     */
    private fun destroyAds() {
        nativeAd?.destroy()
        nativeAd = null
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
    }

    private fun loadMainNativeAd() {
        // A new AdLoader is built on every call, so the isLoading check below tests a loader that
        // has not started yet.
        val adLoader =
            AdLoader.Builder(mContext, getString(R.string.admob_native))
                .withNativeAdOptions(setNativeAdsOption())
                .forNativeAd { ad ->
                    // An ad that arrives after onDestroy is released at once.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        ad.destroy()
                        return@forNativeAd
                    }
                    // The new ad replaces any held one, which is released so only one ad stays
                    // alive.
                    nativeAd?.destroy()
                    nativeAd = ad
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                    binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE

                    // When the screen is not visible, the ad is kept in nativeAd but its view
                    // stays unfilled.
                    if (isVisible) {
                        inflateNativeAdView(
                            mContext,
                            nativeAd!!,
                            binding.llNativeAd.adView
                        )
                    }
                    if (isVisible) {
                        // The scroll runs 250 ms later on the main thread, after the ad view
                        // inflated above, so it sees the layout with the ad in it.
                        Handler(
                            Looper.getMainLooper()
                        ).postDelayed(
                            {
                                scrollToRelevantTab(
                                    binding.scMenu,
                                    binding.mbNext
                                )
                            },
                            250
                        )
                    }
                }.withAdListener(object : AdListener() {
                    // No retry is scheduled on failure, so the slot stays empty until the next
                    // onResume starts another load.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Log.e(LOG_TAG, adError.toString())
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
