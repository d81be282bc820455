/*
 * On a true flag, clears the saved user, opens LoginWithPhoneActivity and finishes the tab screen.
 * A false flag does nothing, and null throws.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Intent
import com.symerex.raye7fen.R
import androidx.lifecycle.Observer

class TabLoginObserver(private val activity: LoginWithTabActivity) : Observer<Boolean> {
    override fun onChanged(redirect: Boolean?) {
        if (redirect!!) {
            activity.prefs?.saveUser(null)
            // Assigning activity.intent also changes what getIntent returns for the finishing tab
            // activity.
            activity.intent = Intent(activity, LoginWithPhoneActivity::class.java)
            activity.startActivity(activity.intent)
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
            activity.finish()
        }
    }
}
