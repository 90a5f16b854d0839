/*
 * Holds a static check of whether this app's input method is enabled, comparing the package of
 * each enabled InputMethodInfo with the app's own package name.
 */
package com.android.inputmethod.latin.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the given InputMethodManager on every call, so the answer reflects the current settings.
 */
public final class UncachedInputMethodManagerUtils {
    private UncachedInputMethodManagerUtils() {
    }

    /**
     * True when an input method of this app's package is enabled, the same test as
     * isInputMethodEnabled in Extensions.kt.
     */
    public static boolean isThisImeEnabled(final Context context, final InputMethodManager imm) {
        final String packageName = context.getPackageName();
        // Any enabled method from this package counts, so the answer is true whichever of its
        // input methods is on; an empty list gives false.
        for (final InputMethodInfo imi : imm.getEnabledInputMethodList()) {
            if (packageName.equals(imi.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
