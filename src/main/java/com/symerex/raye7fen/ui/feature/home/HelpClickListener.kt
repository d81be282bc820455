/*
 * On click, logs a schedule_help analytics event with mode set to driver, then shows the driver
 * variant of TipDialog.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.feature.home.callbacks.TipDialog

internal class HelpClickListener(private val fragment: DriverHomeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsManager.getInstance(fragment.requireContext())
            .logEventWithParams("schedule_help", Pair("mode", "driver"))
        TipDialog(fragment.requireContext(), TipDialog.TipType.DRIVER).show()
    }

}
