/*
 * Handles choosing a mute duration in the period picker: logs the choice, opens a warning dialog
 * and closes the picker. The child listeners get this instance as parent and read the picker's day
 * count and callback through it, so those values are still read after the picker is dismissed.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.popups.ActionDialog

class MuteDurationClickListener(val dialog: PeriodPickerDialog) : View.OnClickListener {

    override fun onClick(view: View?) {

        AnalyticsManager.getInstance(dialog.context)
            .logEventWithParams("mute_notification_for", Pair("duration", when (dialog.days) {
                7 -> "week"
                30 -> "month"
                90 -> "three_months"
                else -> ""
            }))

        val actionDialog = ActionDialog(
            dialog.context,
            dialog.context.getString(R.string.mute_notifications_warning),
            dialog.context.getString(R.string.keep_carpooling),
            KeepCarpoolingClickListener(this), dialog.context.getString(R.string.confirm_settings_change),
            ConfirmMuteClickListener(this)
        )
        actionDialog.setOnCancelListener(DialogCancelListener(this))
        actionDialog.show()
        dialog.dismiss()

    }

}
