/*
 * Saves each profile from the view model's user event to preferences, then routes the activity to
 * the step that profile still needs.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

/**
 * Change the activity based on current flow
 */
internal class UserDataObserver(private val activity: CompleteUserDataActivity) : Observer<UserProfile> {
    override fun onChanged(user: UserProfile?) {
        activity.sharedPrefs?.saveUser(user)
        activity.routeByProfile(user!!)
    }
}
