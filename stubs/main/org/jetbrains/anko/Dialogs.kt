// Stand-in for Anko's Dialogs.kt: builds an indeterminate ProgressDialog; the caller shows it.
@file:Suppress("DEPRECATION")

package org.jetbrains.anko

import android.app.ProgressDialog
import android.content.Context

fun Context.progressDialog(
    message: Int? = null,
    title: Int? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog {
    // The dialog is a spinner and is not shown; Anko's version shows a horizontal bar.
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    if (message != null) {
        dialog.setMessage(getString(message))
    }
    if (title != null) {
        dialog.setTitle(title)
    }
    init?.invoke(dialog)
    return dialog
}
