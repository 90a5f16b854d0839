/*
 * Gives subclasses a main-looper Handler that reaches its owner only through getOwnerInstance, and
 * message handling has to check the returned owner for null before using it.
 */
package com.android.inputmethod.latin.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * A Handler on the main looper that holds its owner only weakly, so pending messages do not keep
 * the owner alive.
 */
public class LeakGuardHandlerWrapper<T> extends Handler {
    private final WeakReference<T> mOwnerInstanceRef;

    public LeakGuardHandlerWrapper(@NonNull final T ownerInstance) {
        // Always the main looper, so messages are handled on the UI thread whichever thread built
        // the handler.
        super(Looper.getMainLooper());
        mOwnerInstanceRef = new WeakReference<>(ownerInstance);
    }

    /** Null once the owner has been garbage collected. */
    @Nullable
    public T getOwnerInstance() {
        return mOwnerInstanceRef.get();
    }
}
