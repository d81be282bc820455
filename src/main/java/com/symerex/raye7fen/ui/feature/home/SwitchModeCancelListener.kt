/*
 * Logs a switch_mode event with mode_changed set to no, then dismisses the confirmation dialog
 * without reloading.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager

class SwitchModeCancelListener(private val dialog: ConfirmationDialog): View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsManager.getInstance(dialog.context).logEventWithParams("switch_mode", Pair("mode_changed", "no"))
        dialog.dismiss()
    }
}
