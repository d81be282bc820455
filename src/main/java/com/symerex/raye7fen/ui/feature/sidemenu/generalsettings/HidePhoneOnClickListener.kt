/*
 * Confirm button of the hide-phone dialog: logs the choice and asks the view model to turn phone
 * hiding on. The request carries a day count of 0 and the flag true, the counterpart of the
 * switch-off path in the activity.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.matching2.MatchingSetting
import com.symerex.raye7fen.matching2.MatchingType
import com.symerex.raye7fen.matching2.UserSettingRequest

class HidePhoneOnClickListener(private val activity: GeneralSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {

        AnalyticsManager.getInstance(activity).logEventWithParams("hide_phone_on")
        activity.viewModel.updateUserSettings(
            UserSettingRequest(
                MatchingSetting(
                    0,
                    true,
                    MatchingType.HIDE_PHONE
                )
            )
        )

    }
}
