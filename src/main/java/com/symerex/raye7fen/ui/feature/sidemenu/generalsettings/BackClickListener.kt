/*
 * Closes the settings screen on a click by handing it to the activity's back-press handling.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.generalsettings

import android.view.View

class BackClickListener(private val activity: GeneralSettingsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()

    }
}
