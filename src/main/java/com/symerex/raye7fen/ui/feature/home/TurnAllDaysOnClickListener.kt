/*
 * Handles the prompt's turn-all-days-on button. It logs an analytics event, then asks the
 * activity's view model to update the matching setting with MatchingSetting(0, false,
 * MatchingType.NOTIFICATION).
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.matching2.MatchingSetting
import com.symerex.raye7fen.matching2.MatchingSettingRequest
import com.symerex.raye7fen.matching2.MatchingType

class TurnAllDaysOnClickListener(private val prompt: TurnAllDaysOnPromptObserver) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsManager.getInstance(prompt.activity).logEventWithParams("turn_all_days_on")
        prompt.activity.viewModel.updateMatchingSetting(
                MatchingSettingRequest(
                        MatchingSetting(0, false, MatchingType.NOTIFICATION)
                )
        )
    }
}
