/*
 * When the confirm button is tapped, it passes the dialog's pickup to
 * HomeCallbacks.onPickupRemoved, logs a "pickup_cost_confirmation" analytics event and then closes
 * the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager

class PickupConfirmClickListener(private val dialog: PickupDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.callBack.onPickupRemoved(dialog.pickup)
        AnalyticsManager.getInstance(dialog.context).logEvent("pickup_cost_confirmation")
        dialog.dismiss()
    }
}
