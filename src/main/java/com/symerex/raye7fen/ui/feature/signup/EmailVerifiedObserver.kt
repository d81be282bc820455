/*
 * On the subscribed event, marks the saved user, or a new profile, as verified and as having a
 * work email, saves it, and navigates, which leads to the complete-user-data screen.
 */
package com.symerex.raye7fen.ui.feature.signup

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

internal class EmailVerifiedObserver(private val activity: SignupActivity) : Observer<Boolean>{

    override fun onChanged(t: Boolean?) {
        val user = activity.prefs?.user ?: UserProfile()
        user.isVerified = true
        user.isHaveWorkEmail = true
        activity.prefs?.saveUser(user)
        activity.navigateByUserState(user)
    }
}
