/*
 * Sends the dialog's trip and current progress value to the home callbacks, logs edit_seats, then
 * dismisses the dialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager

class SeatsConfirmClickListener(private val dialog: SeatsDialog): View.OnClickListener {
    override fun onClick(view: View) {
        dialog.callback.onTripPassengerSelected(dialog.trip, dialog.progress)
        AnalyticsManager.getInstance(dialog.context).logEventWithParams("edit_seats")
        dialog.dismiss()
    }
}
