/*
 * Hands the fragment's edited user to updateUserIfChanged on each click and, only in the update
 * flow, also logs the commute_profile_address analytics event.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager

internal class NextButtonClickListener(private val fragment: CommutePlacesFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.updateUserIfChanged(fragment.user)
        if (fragment.activity is CommuteProfileUpdateActivity) {
            AnalyticsManager.getInstance(fragment.requireContext())
                    .logEventWithParams("commute_profile_address")
        }

    }
}
