/*
 * Logs a schedule_help analytics event with mode set to passenger, then shows the passenger
 * variant of the tip dialog using the fragment's context.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.feature.home.callbacks.TipDialog

internal class ScheduleHelpClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsManager.getInstance(fragment.requireContext())
            .logEventWithParams("schedule_help", Pair("mode", "passenger"))
        val dialog = TipDialog(fragment.requireContext(), TipDialog.TipType.PASSENGER)
        dialog.show()
    }

}
