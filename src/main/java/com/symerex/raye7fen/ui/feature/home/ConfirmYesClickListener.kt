/*
 * Reports the dialog's trip to its callback as started, then closes the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class ConfirmYesClickListener(private val dialog: ConfirmTripDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.callback.onTripStarted(dialog.trip)
        dialog.dismiss()

    }

}
