/*
 * Saves the fragment's current user through its view model and logs a signup_image analytics
 * event; throws if no user was loaded.
 */
package com.symerex.raye7fen.ui.feature.updateuser.commuteprofile

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager

internal class CommuteProfileNextClickListener(private val fragment: CommuteProfileEditFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.saveUser(fragment.user!!)
        AnalyticsManager.getInstance(fragment.requireContext()).logEventWithParams("signup_image")
    }
}
