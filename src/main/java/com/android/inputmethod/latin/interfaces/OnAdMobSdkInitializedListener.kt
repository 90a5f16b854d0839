/*
 * Callback with one method, called to signal that ad SDK initialization has finished.
 */
package com.android.inputmethod.latin.interfaces

interface OnAdMobSdkInitializedListener {
    fun onAdMobSdkInitialized()
}
