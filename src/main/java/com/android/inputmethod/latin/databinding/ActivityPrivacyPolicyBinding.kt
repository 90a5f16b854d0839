/*
 * Keeps typed references to the app bar, the WebView and the page-loading progress bar of
 * activity_privacy_policy. inflate builds the detached view tree, and bind looks each view up by
 * id once.
 */
package com.android.inputmethod.latin.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.inputmethod.latin.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of layout/activity_privacy_policy, written by hand in the shape its callers use. */
class ActivityPrivacyPolicyBinding private constructor(
    val root: ConstraintLayout,
    val mbAppBar: MaterialToolbar,
    val wvPrivacyPolicy: WebView,
    val pbPageLoading: ProgressBar
) {
    companion object {
        /**
         * Inflated with no parent, so root layout_ attributes are unresolved until the caller
         * attaches it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPrivacyPolicyBinding =
            bind(inflater.inflate(R.layout.activity_privacy_policy, null, false))

        /**
         * A root that is not a ConstraintLayout makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun bind(root: View): ActivityPrivacyPolicyBinding = ActivityPrivacyPolicyBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.mb_app_bar),
            root.findViewById(R.id.wv_privacy_policy),
            root.findViewById(R.id.pb_page_loading)
        )
    }
}
