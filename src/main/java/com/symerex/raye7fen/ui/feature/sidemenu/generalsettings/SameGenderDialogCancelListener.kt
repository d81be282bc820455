/*
 * Runs when the same-gender warning is cancelled instead of answered by a button, for example by
 * the back key; it logs the same cancel event as the cancel button and restores the switch to the
 * stored flag.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.content.DialogInterface
import android.widget.Switch
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager

class SameGenderDialogCancelListener(private val parent: GenderSwitchClickListener) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        AnalyticsManager.getInstance(parent.activity).logEventWithParams("cancel_same_gender", Pair("gender", parent.activity.sharedPrefs.user.gender))
        val switch = parent.activity.findViewById<Switch>(R.id.gender_switch)
        switch.isChecked = parent.activity.sharedPrefs.user.isSameGender
    }
}
