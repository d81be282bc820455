/*
 * Saves the commute times picked in the time fragment: copies both onto the user read from shared
 * preferences, hands that user to the view model, then logs an analytics event whose name depends
 * on whether the host is the update or the sign-up activity.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.SharedPrefs

class SaveCommuteClickListener(private val fragment: CommuteTimeFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val sharedPrefs = SharedPrefs.getInstance(fragment.context)
        val user = sharedPrefs.user
        user.workArrivalTime = fragment.arrivingTime
        user.workDepartureTime = fragment.leavingTime
        fragment.viewModel.updateUserAddressIfChanged(user)

        val activity = fragment.activity
        // Any other host activity logs no event.
        if (activity is CommuteProfileUpdateActivity) {
            AnalyticsManager.getInstance(fragment.requireContext()).logEvent("commute_profile_time")
        } else if (activity is CommunteProfileActivity) {
            AnalyticsManager.getInstance(fragment.requireContext()).logEvent("signup_commute_time")
        }
    }
}
