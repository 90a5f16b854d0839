/*
 * Hosts the phrase screens in a navigation host under a toolbar, and notes whether it was opened
 * from a notification carrying a word. When the "word_of_notification" extra is present it sets
 * both flags and logs an analytics event. A custom back handler then decides what back does. On
 * the phrases list it finishes, starting MainActivity first if the activity came from a
 * notification. On any other destination, or when there is no current destination, it pops the
 * navigation back stack. The handler is a property built at construction but registered in
 * onCreate, and it reads binding only when back is pressed.
 */
package com.android.inputmethod.latin.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.database.entity.PhrasesEntity
import com.android.inputmethod.latin.databinding.ActivityPhrasesBinding
import com.android.inputmethod.latin.util.sendCustomFirebaseEvent
import com.google.android.material.elevation.SurfaceColors

class PhrasesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhrasesBinding

    /**
     * Starts as an empty string but is replaced in onCreate by the extra, which is null on a
     * normal launch.
     */
    var word: String? = ""
    var phraseList = ArrayList<PhrasesEntity>()
    var isFromNotification = false
    private var launchMainActivity: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = SurfaceColors.SURFACE_3.getColor(this)
        binding = ActivityPhrasesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mbAppBar)

        word = intent.getStringExtra("word_of_notification")
        // Any non-null extra counts as a notification launch, including an empty string.
        if (word != null) {
            isFromNotification = true
            launchMainActivity = true
            sendCustomFirebaseEvent(
                this,
                "Phrase Detail Screen",
                "notification_to_app"
            )
        }
        // Registered with this activity as owner, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With no current destination the else branch pops the back stack instead of
            // finishing.
            if (Navigation.findNavController(binding.navHostFragment).currentDestination != null) {
                if (Navigation.findNavController(binding.navHostFragment).currentDestination!!.id == R.id.phrases_fragment) {
                    if (launchMainActivity) {
                        startActivity(Intent(this@PhrasesActivity, MainActivity::class.java))
                        finish()
                    }
                    else finish()
                } else Navigation.findNavController(binding.navHostFragment).popBackStack()
            } else Navigation.findNavController(binding.navHostFragment).popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the title each time the activity returns to the foreground, not just once at
        // creation.
        supportActionBar?.setTitle(R.string.phrases)
    }
}
