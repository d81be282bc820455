/*
 * After a Facebook join, logs the join event and routes the activity using the returned profile;
 * unlike the email observers, this observer does not save the profile to preferences itself.
 */
package com.symerex.raye7fen.ui.feature.signup

import androidx.lifecycle.Observer
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.model2.UserProfile
import com.segment.analytics.Properties

internal class JoinFacebookObserver(private val activity: SignupActivity) : Observer<UserProfile>{

    override fun onChanged(userProfile: UserProfile?) {
        AnalyticsManager.getInstance(activity).logEventWithProperties("join_with_facebook", Properties().putValue("user_phone_num","phone").putValue("screen","New"))
        // A null profile throws.
        activity.navigateByUserState(userProfile!!)
    }
}
