/*
 * Cancel button of the same-gender warning: logs the cancel and sets the switch back to the stored
 * flag, so the view shows the saved user rather than the tap.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import android.widget.Switch
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager

class SameGenderCancelClickListener(private val parent: GenderSwitchClickListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        AnalyticsManager.getInstance(parent.activity).logEventWithParams("cancel_same_gender", Pair("gender", parent.activity.sharedPrefs.user.gender))
        val switch = parent.activity.findViewById<Switch>(R.id.gender_switch)
        switch.isChecked = parent.activity.sharedPrefs.user.isSameGender
    }

}
