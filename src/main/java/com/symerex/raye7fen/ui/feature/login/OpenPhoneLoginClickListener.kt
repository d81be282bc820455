/*
 * Opens LoginWithPhoneActivity from the tab login screen with a grow and shrink transition. No
 * intent flags are set and the tab activity is not finished.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R

class OpenPhoneLoginClickListener(private val activity: LoginWithTabActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val i = Intent(activity, LoginWithPhoneActivity::class.java)
        activity.startActivity(i)
        activity.overridePendingTransition(R.anim.grow_from_top_left_to_bottom_right, R.anim.shrink_from_bottom_right_to_top_left)
    }
}
