/*
 * On each profile change, starts a new HomeActivity with a fade transition; the current activity
 * is not finished here.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import androidx.lifecycle.Observer
import com.symerex.raye7fen.model2.UserProfile

class RestartActivityObserver(val activity: HomeActivity) : Observer<UserProfile> {
    override fun onChanged(profile: UserProfile) {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
