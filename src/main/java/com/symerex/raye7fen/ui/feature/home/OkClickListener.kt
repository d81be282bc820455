/*
 * Closes the pickup points dialog when its continue button is pressed.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class OkClickListener(private val dialog: PickupPointsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }

}
