/*
 * On click, opens the side menu screen from the home activity. It applies the slide-in-left
 * transition straight away so that the transition affects that start.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import android.view.View

import com.symerex.raye7fen.R
import com.symerex.raye7fen.ui.feature.sidemenu.SideMenuActivity

internal class SideMenuClickListener(private val activity: HomeActivity): View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, SideMenuActivity::class.java))
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
    }
}
