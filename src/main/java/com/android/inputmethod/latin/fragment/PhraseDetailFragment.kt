/*
 * Reads the phrase from the navigation arguments and shows it at once, then translates it on
 * TaskRunner's background thread and writes the result into the view when it comes back. For users
 * without a subscription, onCreate also starts loading an interstitial, which is stored in a
 * public field for a caller to show. The binding exists from onCreateView to onDestroyView, and
 * the async callback reaches it through a null-safe access.
 */
package com.android.inputmethod.latin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy

import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.application.MainApplication
import com.android.inputmethod.latin.databinding.FragmentPhraseDetailBinding
import com.android.inputmethod.latin.util.NotificationTranslationTask
import com.android.inputmethod.latin.util.TaskRunner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Shows one phrase and its translation, fetched the same way as the phrases list fetches it.
 */
class PhraseDetailFragment : Fragment() {

    /**
     * NavArgsLazy builds the arguments on first access, which is in onViewCreated, through
     * PhraseDetailFragmentArgumentsProvider.
     */
    private val args by NavArgsLazy(PhraseDetailFragmentArgs::class, PhraseDetailFragmentArgumentsProvider(this))
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses depend on running inside
     * that span.
     */
    private var binding: FragmentPhraseDetailBinding? = null

    /** Set when an interstitial has loaded; PhraseDetailFragmentInterstitialAdCallback drops it once shown. */
    var speakAndTranslateInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing billingHandler or subscription preferences counts as not subscribed.
        val isSubscribed = (requireActivity().application as MainApplication)
            .billingHandler?.subscriptionPreferences?.subscriptionStatus ?: false
        if (!isSubscribed) {
            loadSpeakAndTranslateInterstitialAd()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // false, because the fragment manager attaches the returned root to container itself.
        binding = FragmentPhraseDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tvPhrase.text = args.phrase
        // The listener's progress hooks are left empty, so the screen shows no loading state and
        // only the result callback changes the view.
        TaskRunner().executeAsync(
            NotificationTranslationTask(
                requireContext(),
                args.phrase,
                object : NotificationTranslationTask.iOnDataFetched {
                    // A result that arrives after the view is gone is dropped.
                    override fun setDataInPageWithResult(result: Any) {
                        // result is typed Any, so whatever the task delivers is shown through
                        // toString().
                        binding?.tvTranslation?.text = result.toString()
                    }

                    override fun showProgressBar() {}
                    override fun hideProgressBar() {}
                }
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding view references after its view is
        // gone, and turns late translation results into no-ops.
        binding = null
    }

    /**
     * A loaded ad is only kept here, with PhraseDetailFragmentInterstitialAdCallback as its
     * full-screen callback.
     */
    fun loadSpeakAndTranslateInterstitialAd() {
        InterstitialAd.load(
            requireContext(),
            getString(R.string.admob_interstitial_speak_and_translate),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    // The callback is attached before the ad is stored, so any show done through
                    // the field already reports to this fragment's callback.
                    interstitialAd.fullScreenContentCallback = PhraseDetailFragmentInterstitialAdCallback(this@PhraseDetailFragment)
                    speakAndTranslateInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // A failed load also clears any ad loaded earlier, so nothing is left to show.
                    speakAndTranslateInterstitialAd = null
                }
            })
    }
}
