/*
 * Forwards a click on the logout text to the activity's logout flow.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View

class LogoutClickListener(private val activity: GeneralSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        GeneralSettingsActivity.onLogoutClicked(activity)
    }
}
