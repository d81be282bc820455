/*
 * Cancel button of the hide-phone dialog: unchecks the phone switch, since no hide request was
 * sent.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View
import android.widget.Switch
import com.symerex.raye7fen.R

class PhoneSwitchResetListener(private val activity: GeneralSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val switch = activity.findViewById<Switch>(R.id.phone_switch)
        switch.isChecked = false
    }
}
