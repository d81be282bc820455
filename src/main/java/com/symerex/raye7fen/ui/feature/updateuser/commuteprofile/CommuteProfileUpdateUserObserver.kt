/*
 * Saves each user the view model emits to preferences before calling the update activity's
 * resumeStep, so the stored user is current when it runs.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

internal class CommuteProfileUpdateUserObserver(private val activity: CommuteProfileUpdateActivity) : Observer<UserProfile> {
    override fun onChanged(user: UserProfile?) {
        activity.sharedPrefs.saveUser(user)
        CommuteProfileUpdateActivity.resumeStep(activity)
    }
}
