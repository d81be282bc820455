/*
 * On click, opens the refer-friends screen from the side menu and replaces the default transition
 * with a slide from the left.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.referfriends.ReferFriendsActivity

internal class ReferFriendsClickListener(private val activity: SideMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, ReferFriendsActivity::class.java))
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
    }

}
