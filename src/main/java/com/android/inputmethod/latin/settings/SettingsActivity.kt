/*
 * Builds the settings screen in code: a vertical LinearLayout holding a toolbar and a frame, and
 * the frame hosts a PreferenceFragmentCompat that inflates xml/prefs. The toolbar becomes the
 * support action bar, and its Up button finishes the activity. The fragment is added only on first
 * creation.
 */
package com.android.inputmethod.latin.settings

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

import com.android.inputmethod.latin.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * The keyboard's settings screen: theme, key sound and vibration, over the default
 * SharedPreferences that the setup steps write.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app theme has no action bar, so a toolbar above the preferences carries the title
        // and the Up button.
        val toolbar = MaterialToolbar(this)
        val container = FrameLayout(this)
        // The container needs this fixed id for the replace below, and so that the fragment
        // manager can put a restored fragment back into it.
        container.id = R.id.settings_container
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // MATCH_PARENT height gives the preferences all the space the toolbar leaves.
        content.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(content)
        // Without this call supportActionBar would be null on a theme with no action bar, and the
        // ?. below would silently skip the Up button.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.english_ime_settings)

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, SettingsFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up just finishes the activity; returning true tells the framework the event was handled.
        finish()
        return true
    }

    /** The preferences of xml/prefs, stored in the default SharedPreferences. */
    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.prefs, rootKey)
        }
    }
}
