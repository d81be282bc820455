/*
 * For each emitted profile, logs a login_with_phone event carrying the profile's phone number. It
 * then passes the profile to LoginWithPhoneActivity.handleLoginResult and starts CheckFCMService,
 * in that order.
 */
package com.symerex.raye7fen.ui.feature.login

import android.content.Intent
import androidx.lifecycle.Observer
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.fcm.CheckFCMService
import com.segment.analytics.Properties

class LoginWithPhoneSuccessObserver(private val activity: LoginWithPhoneActivity) : Observer<UserProfile> {
    override fun onChanged(userProfile: UserProfile?) {
        // The profile must be non-null here, because the !! unwrap throws before any logging or
        // login handling happens.
        AnalyticsManager.getInstance(activity).logEventWithProperties("login_with_phone", Properties().putValue("user_phone_num", userProfile!!.phoneNumber))
        LoginWithPhoneActivity.handleLoginResult(activity, userProfile)
        activity.startService(Intent(activity, CheckFCMService::class.java))
    }
}
