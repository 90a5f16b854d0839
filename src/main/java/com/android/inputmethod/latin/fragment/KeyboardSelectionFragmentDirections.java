/*
 * Static factories for the argument-free navigation actions out of the keyboard selection
 * fragment, to the theme, speak-and-translate and keyboard enable destinations. Each call returns
 * a new ActionOnlyNavDirections that holds only the action id, and a NavController resolves that
 * id against the graph.
 */
package com.android.inputmethod.latin.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

public class KeyboardSelectionFragmentDirections {
    private KeyboardSelectionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSelectionFragmentToKeyboardThemeSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_selection_fragment_to_keyboard_theme_fragment);
    }

    @NonNull
    public static NavDirections actionSelectionFragmentToSpeakAndTranslateFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_selection_fragment_to_speak_and_translate_fragment);
    }

    @NonNull
    public static NavDirections actionSelectionFragmentToKeyboardEnableFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_selection_fragment_to_keyboard_enable_fragment);
    }
}
