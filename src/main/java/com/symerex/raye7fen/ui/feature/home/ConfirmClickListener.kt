/*
 * Handles the dialog's confirm button: it passes the dialog's pickup and trip ids to the dialog's
 * listener, then closes the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class ConfirmClickListener(private val dialog: ConfirmDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.listener.onConfirm(
            dialog.pickupId, dialog.tripId
        )
        dialog.dismiss()
    }

}
