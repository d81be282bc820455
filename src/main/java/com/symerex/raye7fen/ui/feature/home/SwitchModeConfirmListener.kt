/*
 * Logs a switch_mode event with mode_changed set to yes, asks the dialog's callback to reload,
 * then dismisses.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager

class SwitchModeConfirmListener(private val dialog: ConfirmationDialog): View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsManager.getInstance(dialog.context).logEventWithParams("switch_mode", Pair("mode_changed", "yes"))
        // The reload runs before the dismiss, while the dialog and its callback are still active.
        dialog.getCallback().reload()
        dialog.dismiss()
    }
}
