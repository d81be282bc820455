/*
 * Cancels the error dialog, which also triggers any cancel listener set on it.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class ErrorDialogCancelListener(private val dialog: ErrorDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }

}
