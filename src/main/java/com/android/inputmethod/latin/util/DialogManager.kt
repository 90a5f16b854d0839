/*
 * Shows Material alert dialogs with a positive and a negative button and sends clicks and
 * dismissal to an optional AlertDialogListener. twoButtonDialog can render the title and message
 * as HTML through getHtmlSpannedText. It then shows the dialog and tints the buttons with
 * applyThemeColorOnDialogButtons, which needs the dialog to be shown first.
 */
package com.android.inputmethod.latin.util

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.appcompat.app.AlertDialog

import com.android.inputmethod.latin.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogManager {

    fun twoButtonDialog(
        context: Context,
        title: String,
        message: String,
        spannedMessage: Boolean = false,
        spannedTitle: Boolean = false,
        positiveButtonText: String = context.getString(R.string.ok),
        negativeButtonText: String = context.getString(R.string.cancel),
        alertDialogListener: AlertDialogListener? = null
    ) {
        // Each button handler calls the listener before it dismisses, so onDialogDismissed runs
        // after every button callback.
        val builder = MaterialAlertDialogBuilder(context).apply {
            // Set up the buttons
            setPositiveButton(positiveButtonText){ dialog, _ ->
                alertDialogListener?.onPositiveButtonClicked()
                dialog?.dismiss()
            }
            setNegativeButton(negativeButtonText) { dialog, _ ->
                alertDialogListener?.onNegativeButtonClicked()
                dialog.dismiss()
            }
        }
        if (spannedTitle) {
            builder.setTitle(getHtmlSpannedText(title))
        } else {
            builder.setTitle(title)
        }

        if (spannedMessage) {
            builder.setMessage(getHtmlSpannedText(message))
        } else {
            builder.setMessage(message)
        }
        // Because the dismiss listener is set on the created dialog, onDialogDismissed runs for
        // button clicks, back presses and outside taps alike.
        val alertDialog = builder.create().apply {
            setOnDismissListener {
                alertDialogListener?.onDialogDismissed()
            }
        }
        // Tinting comes after show() because AlertDialog creates its buttons only when it is
        // shown, and before that getButton returns null.
        alertDialog.apply {
            show()
            // Tint the dialog buttons with the theme color
            applyThemeColorOnDialogButtons(this)
        }
    }

    private fun getHtmlSpannedText(htmlString: String): Spanned {
        // On API 24 and above, FROM_HTML_MODE_LEGACY gives the same parsing as the one-argument
        // form that older versions are limited to.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlString)
        }
    }

    private fun applyThemeColorOnDialogButtons(alertDialog: AlertDialog, color: Int = R.color.dialog_box_text_and_control_color) {
        // color is a color resource id, resolved through the dialog's own context.
        val dialogTextColor = alertDialog.context.getColor(color)
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(dialogTextColor)
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(dialogTextColor)
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(dialogTextColor)
    }

    /**
     * Listener for button actions
     */
    interface AlertDialogListener {
        /**
         * The empty default bodies let implementers override only the callbacks they need.
         */
        fun onDialogDismissed() {}
        fun onPositiveButtonClicked() {}
        fun onNegativeButtonClicked() {}
        fun onNeutralButtonClicked() {}
    }
}
