/*
 * Passes each emitted non-null profile to LoginWithTabActivity.handleLoginResult, for logins
 * started from the tab screen.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

class TabLoginUserObserver(private val activity: LoginWithTabActivity) : Observer<UserProfile> {
    override fun onChanged(userProfile: UserProfile?) {
        LoginWithTabActivity.handleLoginResult(activity, userProfile!!)
    }
}
