/*
 * On click, opens the general settings screen from the side menu and replaces the default
 * transition with a slide from the left.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.sidemenu.generalsettings.GeneralSettingsActivity

internal class GeneralSettingsClickListener(private val activity: SideMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, GeneralSettingsActivity::class.java))
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
    }

}
