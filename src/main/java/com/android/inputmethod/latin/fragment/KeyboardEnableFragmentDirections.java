/*
 * Builds the single navigation action out of the keyboard enable fragment, to keyboard selection;
 * it carries no arguments, so the navigation graph alone decides where it leads.
 */
package com.android.inputmethod.latin.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.inputmethod.latin.R;

public class KeyboardEnableFragmentDirections {
    private KeyboardEnableFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionKeyboardEnableFragmentToKeyboardSelectionFragment() {
        return new ActionOnlyNavDirections(R.id.action_keyboard_enable_fragment_to_keyboard_selection_fragment);
    }
}
