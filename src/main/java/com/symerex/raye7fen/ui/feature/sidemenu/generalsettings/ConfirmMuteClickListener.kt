/*
 * Confirms a mute: on click it passes the picker dialog's chosen day count to that dialog's
 * callback and logs a confirm event.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager

class ConfirmMuteClickListener(private val parent: MuteDurationClickListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        parent.dialog.callback.onDaysSelected(parent.dialog.days)
        AnalyticsManager.getInstance(parent.dialog.context).logEventWithParams("confirm_mute_notification")
    }
}
