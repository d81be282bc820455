/*
 * Leaves a joined trip by passing the dialog's pickup to callBack.onPickupDeleted, then dismisses
 * the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

internal class LeaveTripListener(private val dialog: TripActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.callBack.onPickupDeleted(dialog.pickup)
        dialog.dismiss()
    }
}
