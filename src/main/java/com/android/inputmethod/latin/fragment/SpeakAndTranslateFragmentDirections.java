/*
 * Static factories for the two argument-free actions out of the speak and translate fragment, to
 * the main keyboard and keyboard theme destinations. Each wraps its action id in a new
 * ActionOnlyNavDirections whose arguments bundle is empty.
 */
package com.android.inputmethod.latin.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

public class SpeakAndTranslateFragmentDirections {
    private SpeakAndTranslateFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSpeakAndTranslateFragmentToMainKeyboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_speak_and_translate_fragment_to_main_keyboard_fragment);
    }

    @NonNull
    public static NavDirections actionSpeakAndTranslateFragmentToKeyboardThemeFragment() {
        return new ActionOnlyNavDirections(R.id.action_speak_and_translate_fragment_to_keyboard_theme_fragment);
    }
}
