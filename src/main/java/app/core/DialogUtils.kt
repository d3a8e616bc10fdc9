/*
 * Builds, but does not show, a confirmation alert with a title, message and one positive button;
 * the caller must call show() on the returned dialog.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        onPositiveClick: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        // The positive button dismisses the dialog after its listener, or alone without one.
        return AlertDialog.Builder(context).apply builder@{
            setTitle(title)
            setMessage(message)
            this@builder.setPositiveButton(
                "確認",
                onPositiveClick
            )
            // With cancelable false, back presses and outside taps leave the dialog open.
            setCancelable(cancelable)
        }.create()
    }
}
