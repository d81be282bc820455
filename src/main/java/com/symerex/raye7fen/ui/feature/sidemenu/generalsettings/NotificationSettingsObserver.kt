/*
 * Shows the matching settings list on the notification and phone switches and on the notification
 * until-date label.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.matching2.MatchingSettingResponse
import com.symerex.raye7fen.matching2.MatchingType

internal class NotificationSettingsObserver(private val activity: GeneralSettingsActivity) :
    Observer<List<MatchingSettingResponse>> {
    override fun onChanged(t: List<MatchingSettingResponse>?) {
        val notification = t?.firstOrNull { it.type == MatchingType.NOTIFICATION }
        // The switch turns on only for an existing NOTIFICATION entry whose value is true. A null
        // list or a missing entry goes to the else branch, which unchecks the switch and clears
        // the label.
        if (notification != null && notification.value) {
            activity.findViewById<TextView>(R.id.tv_until_notification).text =
                activity.getString(R.string.until_date, t?.firstOrNull { it.type == MatchingType.NOTIFICATION }?.until)
            activity.findViewById<Switch>(R.id.notifications_switch).isChecked = true
        } else {
            activity.findViewById<Switch>(R.id.notifications_switch).isChecked = false
            activity.findViewById<TextView>(R.id.tv_until_notification).text = ""
        }
        // The switch is checked only when a HIDE_PHONE entry exists with value true. For example,
        // a list holding only a NOTIFICATION entry leaves it unchecked.
        activity.findViewById<Switch>(R.id.phone_switch).isChecked =
            t?.firstOrNull { it.type == MatchingType.HIDE_PHONE }?.value == true
    }
}
