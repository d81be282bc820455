/*
 * Logs a resend_email event for the Join Community screen, then asks the view model to resend
 * verification for the pending subscription id stored on the fragment's SharedPrefs user.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.segment.analytics.Properties

internal class ResendEmailClickListener(private val fragment: VerifyEmailFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsManager.getInstance(fragment.activity!!).logEventWithProperties(
            "resend_email",
            Properties().putValue("screen", "Join Community")
        )

        fragment.viewModel.resendVerification(fragment.sharedPrefs.user.pendingSubscription.id)
    }
}
