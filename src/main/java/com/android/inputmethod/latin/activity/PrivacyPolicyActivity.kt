/*
 * Shows a remote privacy policy page in a WebView under an app bar with an up arrow. onCreate
 * inflates the binding, sets up the toolbar, attaches a client that hides the progress bar and
 * only then starts the load, so the finish callback is in place before the page can complete.
 */
package com.android.inputmethod.latin.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.md_theme_light_surfaceVariant)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeView()
        // Hide the loading indicator once the page has finished loading
        binding.wvPrivacyPolicy.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.pbPageLoading.visibility = View.GONE
            }
        }

        binding.wvPrivacyPolicy.loadUrl("https://policy-host.example/privacy-policy.html")
    }

    private fun initializeView() {
        setSupportActionBar(binding.mbAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The up arrow goes through the back dispatcher so it acts like the system back button, and
     * any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        onBackPressedDispatcher.onBackPressed()
        false
    } else {
        super.onOptionsItemSelected(item)
    }
}
