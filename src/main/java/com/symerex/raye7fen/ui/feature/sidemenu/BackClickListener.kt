/*
 * Forwards a click to the side menu's back handling, which closes the menu.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import android.view.View

internal class BackClickListener(private val activity: SideMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
