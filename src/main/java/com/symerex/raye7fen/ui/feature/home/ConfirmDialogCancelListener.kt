/*
 * Closes the confirm dialog on click without telling its listener anything.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class ConfirmDialogCancelListener(private val dialog: ConfirmDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
