/*
 * Walks the user through making this input method the default keyboard, then sends them to the
 * next setup screen, with ads shown along the way unless the user is subscribed. onAttach caches
 * the activity and context. onCreate reads remote-config flags and the subscription status, and
 * registers both an input-method-change receiver and a subscription preference listener. onResume
 * refreshes the selection UI and starts a main-looper loop that loads a native ad, rechecking
 * every ten seconds while the fragment is hidden or offline. Tapping Next navigates to the theme
 * or translate screen depending on the walkthrough preference, sometimes after an interstitial,
 * and a subscription turning true tears the ads down at once.
 */
package com.android.inputmethod.latin.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.activity.MainActivity
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentKeyboardSelectionBinding
import com.android.inputmethod.latin.preference.KeyboardPreferences
import com.android.inputmethod.latin.util.hideAdLayout
import com.android.inputmethod.latin.util.inflateNativeAdView
import com.android.inputmethod.latin.util.isInputMethodSelected
import com.android.inputmethod.latin.util.isNetworkConnected
import com.android.inputmethod.latin.util.scrollToRelevantTab
import com.android.inputmethod.latin.util.setNativeAdsOption
import com.android.inputmethod.latin.util.showAdLayout
import com.android.inputmethod.latin.util.getTransition
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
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
 * Serves as the click listener for its three buttons and as the subscription preference listener;
 * every use of mActivity as MainActivity depends on the cast made in onAttach.
 */
class KeyboardSelectionFragment : Fragment(), View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        private const val LOG_TAG = "KeyboardSelectionFragment"
    }

    private lateinit var binding: FragmentKeyboardSelectionBinding
    /**
     * Both flags are read once in onCreate from remote config, so a config change while the
     * fragment exists is not seen here.
     */
    private var isNativeEnabled = false
    private var isThemeScreenInterstitialEnabled = false
    private lateinit var inputMethodManager: InputMethodManager

    /**
     * Set in onAttach, which the framework runs before onCreate, so onCreate can safely use it to
     * reach the application and register the receiver.
     */
    lateinit var mActivity: Activity
    private lateinit var mContext: Context

    /**
     * The currently held native ad, or null when none is loaded; startAdsCall and
     * initializeNativeAd use the null check to choose between showing the shimmer placeholder and
     * the ad views, and destroyAds releases it and resets it to null.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Bound to the main looper so the reposted refresh runnable always touches views on the UI
     * thread.
     */
    private val adsHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * False when the billing handler or its preferences are absent; later kept current by
     * onSharedPreferenceChanged.
     */
    private var isSubscribed = false

    /**
     * A single runnable instance lets removeCallbacks cancel any pending refresh before a new one
     * is posted, so at most one refresh is ever queued.
     */
    private val sendUpdatesAdsToUI = Runnable { updateUIAds() }
    private val inputMethodChangeReceiver = InputMethodChangeReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "selectKB_Native" gates the native ad on this screen and "selectTheme_int" gates the
        // theme-screen interstitial.
        isNativeEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("selectKB_Native")
        isThemeScreenInterstitialEnabled =
            (mActivity.application as MainApplication).firebaseRemoteConfig.getBoolean("selectTheme_int")
        inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        isSubscribed = (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.subscriptionStatus ?: false
        // Registered here and unregistered in onDestroy, so the receiver follows the fragment's
        // lifecycle rather than its view's; onReceive therefore has to check for a view.
        mActivity.registerReceiver(
            inputMethodChangeReceiver,
            IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)
        )
        enterTransition = getTransition()
        exitTransition = getTransition()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is replaced each time a view is created, and it is bound to the view
        // lifecycle so it does not outlive the view.
        binding = FragmentKeyboardSelectionBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        if (!isSubscribed) {
            if (isNativeEnabled) {
                initializeNativeAd()
            } else hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            // The activity preloads the theme interstitial only when the flag is on and the
            // first-run preference has already been cleared by a tap on Next.
            if (isThemeScreenInterstitialEnabled && !KeyboardPreferences(mContext).firstRun) (mActivity as MainActivity).loadThemeScreenInterstitialAd()
        } else hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
        // Scrolls the menu so the Next button is brought into view.
        scrollToRelevantTab(binding.scMenu, binding.mbNext)


        binding.rlEnableKeyboard.setOnClickListener(this)
        binding.mbSelectKeyboard.setOnClickListener(this)
        binding.mbNext.setOnClickListener(this)
    }

    private fun initializeView() {
        (mActivity as MainActivity).supportActionBar?.title =
            getString(R.string.select_keyboard)
    }

    /**
     * Requires the IME to be both enabled and selected; if either check fails, nothing happens and
     * the user stays on this screen.
     */
    private fun checkKeyboardSelectionAndMoveToNextScreen() {
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(mContext, inputMethodManager)) {
            if (isInputMethodSelected(mContext)) {
                moveToNextScreen()
            }
        }
    }

    /**
     * Selected: shows the check icon and Next and hides the select button. Not selected: the
     * reverse, so Next is reachable only once the IME is the default.
     */
    private fun checkKeyboardSelectionStatus() {
        if (isInputMethodSelected(mContext)) {
            binding.ivSelectKeyboardStepStatus.visibility = View.VISIBLE
            binding.tvSelectKeyboardDescription.setText(R.string.bangla_keyboard_is_selected_as_your_default_input_method)
            binding.mbSelectKeyboard.visibility = View.GONE
            binding.mbNext.visibility = View.VISIBLE
        } else {
            binding.ivSelectKeyboardStepStatus.visibility = View.GONE
            binding.tvSelectKeyboardDescription.setText(R.string.select_bangla_keyboard_as_your_input_method_by_tapping_below)
            binding.mbSelectKeyboard.visibility = View.VISIBLE
            binding.mbNext.visibility = View.GONE
        }
    }

    /**
     * Chooses the destination from the walkthrough preference: the theme selection screen when it
     * is set, otherwise the speak-and-translate screen.
     */
    private fun moveToNextScreen() {
        if (KeyboardPreferences(mContext).showWalkThrough) {
            val navAction =
                KeyboardSelectionFragmentDirections.actionSelectionFragmentToKeyboardThemeSelectionFragment()

            // A fresh interstitial is requested only when the device is online, the user is
            // unsubscribed and the flag is on; in every other case navigation happens at once.
            if (isNetworkConnected(mContext) && !isSubscribed && isThemeScreenInterstitialEnabled) {
                (mActivity as MainActivity).setAdLoadingUi(true)
                // The loading UI turned on just before this call is turned off in both onAdLoaded
                // and onAdFailedToLoad, so it does not stay up after either outcome.
                InterstitialAd.load(mContext, getString(R.string.admob_interstitial_test),
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            (mActivity as MainActivity).setAdLoadingUi(false)
                            interstitialAd.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        // The callback can arrive after the fragment is detached
                                        // or after the user has navigated elsewhere; the
                                        // navigation library rejects an action that cannot be
                                        // reached from the current destination, so navigation
                                        // happens only while this fragment's destination is still
                                        // current.
                                        if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_selection_fragment) return
                                        findNavController().navigate(navAction)
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_selection_fragment) return
                                        findNavController().navigate(navAction)
                                    }
                                }
                            // Navigation is left to the dismiss or show-failure callback above, so
                            // the next screen opens only after the ad has closed.
                            interstitialAd.show(mActivity)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            (mActivity as MainActivity).setAdLoadingUi(false)
                            // A failed load still moves the user on, behind the same destination
                            // guard.
                            if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_selection_fragment) return
                            findNavController().navigate(navAction)
                        }
                    })
            } else {
                findNavController().navigate(navAction)
            }
        } else {
            val navAction =
                KeyboardSelectionFragmentDirections.actionSelectionFragmentToSpeakAndTranslateFragment()
            // Uses the interstitial already preloaded by the activity; when there is none, or the
            // user is subscribed, navigation happens immediately.
            val translatorAd = (mActivity as MainActivity).getTranslatorScreenInterstitialAd()
            if (!isSubscribed && translatorAd != null) {
                if (isNetworkConnected(mContext)) {
                    (mActivity as MainActivity).setAdLoadingUi(true)
                }
                // Holds the loading UI for 500 ms before showing the ad; both the show and the
                // clear are tied to connectivity, so offline nothing is shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isNetworkConnected(mContext)) {
                        (mActivity as MainActivity).setAdLoadingUi(false)
                    }
                    // As in the other branch, only these callbacks navigate, so the translate
                    // screen opens once the ad is dismissed or fails to show.
                    translatorAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_selection_fragment) return
                                findNavController().navigate(navAction)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                if (!isAdded || findNavController().currentDestination?.id != R.id.keyboard_selection_fragment) return
                                findNavController().navigate(navAction)
                            }
                        }
                    translatorAd.show(mActivity)
                }, 500)
            } else {
                findNavController().navigate(navAction)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Opens the screen for enabling the keyboard in system settings.
            R.id.rl_enable_keyboard -> {
                val navAction =
                    KeyboardSelectionFragmentDirections.actionSelectionFragmentToKeyboardEnableFragment()
                findNavController().navigate(navAction)
            }
            R.id.mb_select_keyboard -> {
                val inputMethodManager =
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Opens the system picker; the resulting change comes back through
                // InputMethodChangeReceiver, and onResume re-checks it as well.
                inputMethodManager.showInputMethodPicker()
            }
            R.id.mb_next -> {
                // Clears the first-run flag on the first tap of Next, which allows onViewCreated
                // to preload the theme interstitial on later visits.
                if ((mActivity as MainActivity).getKeyboardPreferences().firstRun) (mActivity as MainActivity).getKeyboardPreferences().firstRun =
                    false
                checkKeyboardSelectionAndMoveToNextScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the user may be returning from the system picker or
        // settings with a different keyboard selected.
        checkKeyboardSelectionStatus()
        // Restarts the native-ad loop; startAdsCall cancels any pending refresh first, so repeated
        // resumes do not stack refreshes.
        if (!isSubscribed && isNativeEnabled) startAdsCall()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mActivity.application as MainApplication).billingHandler?.subscriptionPreferences?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        mActivity.unregisterReceiver(inputMethodChangeReceiver)
        // Uses the current isSubscribed, so if a subscription already destroyed the ads, this is
        // skipped.
        if (!isSubscribed && isNativeEnabled) destroyAds()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Only the "is_subscribed" key is handled. True stops the ad loop and hides the ad slot
        // right away; false only clears the flag, and ads come back on the next onResume.
        if (key == "is_subscribed") {
            val newValue = sharedPreferences.getBoolean(key, false)
            if (newValue) {
                isSubscribed = true
                destroyAds()
                hideAdLayout(binding.llNativeAd.slNativeAd, binding.rlAdContainer)
            } else isSubscribed = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = context as MainActivity
    }

    //==================================================
//========== methods for native ad start ===========
//==================================================
    private fun initializeNativeAd() {
        // Online: shows the ad container, plus the shimmer when no ad is held; an ad that is
        // already held is destroyed so the refresh loop loads a fresh one. Offline: hides the
        // shimmer and the ad views.
        if (isNetworkConnected(mContext)) {
            showAdLayout(binding.rlAdContainer)
            if (nativeAd == null) {
                with(binding.llNativeAd) {
                    slNativeAd.startShimmer()
                    slNativeAd.visibility = View.VISIBLE
                }
            } else destroyAds()
        } else {
            with(binding.llNativeAd) {
                slNativeAd.stopShimmer()
                slNativeAd.visibility = View.GONE
                rlNativeAd.visibility = View.GONE
            }
        }
    }

    /**
     * For example, while the fragment is hidden or offline the same runnable is rescheduled 10000
     * ms later; once it is visible and online, any old ad is destroyed and a load starts. Nothing
     * reposts after a load starts, so each startAdsCall leads to at most one load.
     */
    private fun updateUIAds() {
        if (!isVisible || !isNetworkConnected(mContext)) {
            adsHandler.apply {
                removeCallbacks(sendUpdatesAdsToUI)
                postDelayed(sendUpdatesAdsToUI, 10000)
            }
        } else {
            if (nativeAd != null) destroyAds()
            loadMainNativeAd()
        }
    }

    /**
     * Sets up the placeholder or reshows the held ad, then posts the refresh with zero delay, so
     * updateUIAds runs on the next pass of the main loop instead of inside onResume.
     */
    private fun startAdsCall() {
        if (isNetworkConnected(mContext)) {
            showAdLayout(binding.rlAdContainer)
            binding.vDivider.visibility = View.VISIBLE
            if (nativeAd == null) {
                with(binding.llNativeAd) {
                    slNativeAd.startShimmer()
                    slNativeAd.visibility = View.VISIBLE
                }
            } else binding.llNativeAd.rlNativeAd.visibility = View.VISIBLE
        } else {
            with(binding.llNativeAd) {
                slNativeAd.stopShimmer()
                slNativeAd.visibility = View.GONE
                binding.vDivider.visibility = View.GONE
                rlNativeAd.visibility = View.GONE
            }
        }
        adsHandler.apply {
            removeCallbacks(sendUpdatesAdsToUI)
            postDelayed(sendUpdatesAdsToUI, 0)
        }
    }

    /**
     * Also cancels any pending refresh, so no new load is started after the ads are torn down.
     */
    private fun destroyAds() {
        nativeAd?.destroy()
        nativeAd = null
        adsHandler.removeCallbacks(sendUpdatesAdsToUI)
    }

    private fun loadMainNativeAd() {
        // One builder call both configures and starts the request; the load is skipped if the
        // loader reports that it is already loading.
        AdLoader.Builder(mContext, getString(R.string.admob_native))
            .withNativeAdOptions(setNativeAdsOption()).forNativeAd {
                // An ad that arrives after onDestroy is released at once.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    it.destroy()
                    return@forNativeAd
                }
                // The previous ad is released before the new one replaces it, so only one native
                // ad is ever held.
                nativeAd?.destroy()
                nativeAd = it
                with(binding.llNativeAd) {
                    slNativeAd.hideShimmer()
                    slNativeAd.visibility = View.GONE
                    rlNativeAd.visibility = View.VISIBLE
                }
                // The ad view is filled only while the fragment is visible; the menu is then
                // scrolled again 250 ms later, after the ad content has been placed.
                if (isVisible) inflateNativeAdView(mContext, nativeAd!!, binding.llNativeAd.adView)
                if (isVisible) Handler(Looper.getMainLooper()).postDelayed({
                    scrollToRelevantTab(binding.scMenu, binding.mbNext)
                }, 250)
            }.withAdListener(object : AdListener() {
                // On failure the shimmer and divider are hidden and no retry is scheduled; the
                // next onResume starts the loop again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e(LOG_TAG, loadAdError.toString())
                    binding.vDivider.visibility = View.GONE
                    binding.llNativeAd.slNativeAd.hideShimmer()
                    binding.llNativeAd.slNativeAd.visibility = View.GONE
                }
            }).build().apply { if (!isLoading) loadAd(AdRequest.Builder().build()) }
    }

    //==================================================
//========== methods for native ad end =============
//==================================================
    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        /**
         * The receiver stays registered while the fragment has no view, so the UI is refreshed
         * only when a view exists.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_INPUT_METHOD_CHANGED && view != null) checkKeyboardSelectionStatus()
        }
    }

}
