/*
 * Single-method callback that hands the FirebaseRemoteConfig instance to its implementer so it can
 * read the new values.
 */
package com.android.inputmethod.latin.interfaces

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Called once remote config has been fetched and activated.
 */
interface OnRemoteConfigFetchListener {
    fun onRemoteConfigFetchListener(remoteConfig: FirebaseRemoteConfig)
}
