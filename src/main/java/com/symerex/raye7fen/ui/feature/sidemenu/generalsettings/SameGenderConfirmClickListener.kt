/*
 * Confirm button of the same-gender warning: logs it, copies the switch state into the stored user
 * and asks the view model to save that user. The switch is read at confirm time, so it still holds
 * the value from the tap that opened the dialog.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import android.widget.Switch
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager

class SameGenderConfirmClickListener(private val parent: GenderSwitchClickListener) : View.OnClickListener {

    override fun onClick(view: View?) {
        AnalyticsManager.getInstance(parent.activity).logEventWithParams("confirm_same_gender", Pair("gender", parent.activity.sharedPrefs.user.gender))
        val user = parent.activity.sharedPrefs.user
        val switch = parent.activity.findViewById<Switch>(R.id.gender_switch)
        user.isSameGender = switch.isChecked

        parent.activity.viewModel.updateUser(user)
    }

}
