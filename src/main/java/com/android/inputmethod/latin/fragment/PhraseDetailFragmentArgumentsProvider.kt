/*
 * Supplies a fragment's arguments Bundle on each invoke, throwing IllegalStateException through
 * check when the fragment has no arguments set.
 */
package com.android.inputmethod.latin.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class PhraseDetailFragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        check(arguments != null) { "Fragment " + fragment + " has null arguments" }
        return arguments
    }
}
