/*
 * Handles the view model's user-id event. It logs an analytics event, stores the received id as
 * the user's community subscription and marks the user as having a work email. It then routes the
 * activity by that state and starts the FCM check service.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.content.Intent
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.fcm.CheckFCMService
import com.symerex.raye7fen.model2.UserProfile
import androidx.lifecycle.Observer
import com.segment.analytics.Properties

internal class CodeSentObserver(private val activity: SignupActivity) : Observer<Int> {

    override fun onChanged(t: Int?) {
        AnalyticsManager.getInstance(activity).logEventWithProperties("adding_work_email", Properties().putValue("user_phone_num","phone").putValue("screen","New"))

        // If no user is saved, a fresh profile is used instead; if prefs is null, nothing is saved
        // but navigation still runs.
        val user = activity.prefs?.user ?: UserProfile()
        user.communitySubscriptionId = t!!
        user.isHaveWorkEmail = true
        activity.prefs?.saveUser(user)
        activity.navigateByUserState(user)
        activity.startService(Intent(activity, CheckFCMService::class.java))
    }
}
