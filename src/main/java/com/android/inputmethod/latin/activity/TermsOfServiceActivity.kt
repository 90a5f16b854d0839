/*
 * Shows the terms-of-service screen from a view-binding layout, with the layout's own toolbar
 * installed as the action bar and an up arrow that behaves like the system back button.
 */
package com.android.inputmethod.latin.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.databinding.ActivityTermsOfServiceBinding

class TermsOfServiceActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTermsOfServiceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Change the status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.md_theme_light_surfaceVariant)

        // The binding must be inflated and set as content before setSupportActionBar, because the
        // toolbar passed there lives in this layout.
        binding = ActivityTermsOfServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mbAppBar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            // Sends up through the back dispatcher, so any registered back callbacks run before
            // the activity would finish.
            onBackPressedDispatcher.onBackPressed()
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
