/*
 * Saves each emitted user to preferences when they are available, then routes that user through
 * the activity; a null user throws.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

internal class CommuteProfileUserObserver(private val activity: CommunteProfileActivity) : Observer<UserProfile> {
    override fun onChanged(user: UserProfile?) {
        activity.sharedPrefs?.saveUser(user)
        CommunteProfileActivity.routeUserFor(activity, user!!)
    }
}
