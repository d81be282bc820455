/*
 * Forwards a phone switch tap to the activity, which confirms or applies the change.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View

class PhoneSwitchClickListener(private val activity: GeneralSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        GeneralSettingsActivity.onPhoneSwitchClicked(activity)
    }
}
