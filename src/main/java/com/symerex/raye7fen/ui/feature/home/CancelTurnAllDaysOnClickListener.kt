/*
 * Logs an analytics event when the prompt's second button is tapped; it sends no request and
 * changes no state.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager

class CancelTurnAllDaysOnClickListener(private val prompt: TurnAllDaysOnPromptObserver) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsManager.getInstance(prompt.activity).logEventWithParams("cancel_turn_all_days_on")
    }
}
