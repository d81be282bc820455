/*
 * Handles taps on the same-gender switch, reading the checked state the tap has just set. Turning
 * it on opens a warning dialog whose cancel, confirm and dismiss handlers get this listener as
 * their parent so they can reach the activity; turning it off saves the change at once.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import android.widget.Switch
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.popups.ActionDialog

class GenderSwitchClickListener(val activity: GeneralSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {



        // The event name follows the state the switch has just moved to, with the user's gender as
        // a parameter.
        AnalyticsManager.getInstance(activity).logEventWithParams("${if (activity.findViewById<Switch>(R.id.gender_switch).isChecked) "activate_same_gender" else "deactivate_same_gender"}", Pair("gender", activity.sharedPrefs.user.gender))
        if (activity.findViewById<Switch>(R.id.gender_switch).isChecked) {

            val dialog = ActionDialog(
                activity,
                activity.getString(R.string.same_gender_warning),
                activity.getString(R.string.cancel),
                SameGenderCancelClickListener(this),
                activity.getString(R.string.confirm_settings_change),
                SameGenderConfirmClickListener(this)
            )
            dialog.setOnCancelListener(SameGenderDialogCancelListener(this))
            dialog.show()


        } else {
            // Takes the stored user, sets its flag from the switch (false on this path) and asks
            // the view model to save it.
            val user = activity.sharedPrefs.user
            user.isSameGender = activity.findViewById<Switch>(R.id.gender_switch).isChecked
            activity.viewModel.updateUser(user)

        }
    }

}
