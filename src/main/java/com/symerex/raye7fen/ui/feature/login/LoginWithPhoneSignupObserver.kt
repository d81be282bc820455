/*
 * Reacts to a true signup-required flag by logging a signup_with_phone event, clearing the stored
 * user and opening SignupActivity with a custom transition. A false value is ignored.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.feature.signup.SignupActivity
import com.segment.analytics.Properties

class LoginWithPhoneSignupObserver(private val activity: LoginWithPhoneActivity) : Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean?) {
        if (aBoolean!!) {
            AnalyticsManager.getInstance(activity).logEventWithProperties("signup_with_phone", Properties().putValue("user_phone_num", "phone"))
            val prefs = LoginWithPhoneActivity.getPrefs(activity)
            prefs?.saveUser(null)
            val i = Intent(activity, SignupActivity::class.java)
            // CLEAR_TASK together with NEW_TASK starts signup in a fresh task, so back from signup
            // cannot return to this login screen.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.grow_from_bottom_left_to_top_right, R.anim.shrink_from_top_right_to_bottom_left)
        }
    }
}
