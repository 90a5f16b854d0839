/*
 * Receives spotlight start and end events and does nothing with either.
 */
package com.android.inputmethod.latin.fragment

import com.takusemba.spotlight.OnSpotlightListener

internal class PhraseDetailFragmentSpotlightListener : OnSpotlightListener {
    override fun onStarted() {}
    override fun onEnded() {}
}
