/*
 * Closes the confirm-trip dialog without notifying its callback, leaving the trip untouched.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class ConfirmNoClickListener(private val dialog: ConfirmTripDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
