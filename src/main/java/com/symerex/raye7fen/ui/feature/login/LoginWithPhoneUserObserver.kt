/*
 * Passes each emitted non-null profile to LoginWithPhoneActivity.handleLoginResult, without the
 * analytics event or the service start.
 */
package com.symerex.raye7fen.ui.feature.login

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

class LoginWithPhoneUserObserver(private val activity: LoginWithPhoneActivity) : Observer<UserProfile> {
    override fun onChanged(userProfile: UserProfile?) {
        LoginWithPhoneActivity.handleLoginResult(activity, userProfile!!)
    }
}
