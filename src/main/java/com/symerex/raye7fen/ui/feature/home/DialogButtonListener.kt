package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class DialogButtonListener : View.OnClickListener {

    private val dialog: ConfirmPickupDialog

    constructor(dialog: ConfirmPickupDialog) {
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        // If there is no trip callback, pickupCallback must be non-null, or !! throws. Both paths
        // dismiss the dialog.
        if (dialog.tripCallback == null) {
            dialog.pickupCallback!!.onPickupSelected(dialog.pickup)
        } else {
            dialog.tripCallback!!.onTripSelected(dialog.trip)
        }
        dialog.dismiss()
    }
}
