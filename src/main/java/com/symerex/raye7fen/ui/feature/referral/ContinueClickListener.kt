/*
 * Handles the continue button in one of two ways, depending on whether the code entry view is
 * shown. With a non-blank code, it submits the code through the view model and logs an "added"
 * event. With the view hidden, it goes home and logs an "empty" event.
 */
package com.symerex.raye7fen.ui.feature.referral

import android.view.View
import com.segment.analytics.Properties
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.referral.Referral
import com.symerex.raye7fen.referral.ReferralRequest
import kotlinx.android.synthetic.main.activity_add_referral.*

internal class ContinueClickListener(private val activity: AddReferralActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The code is trimmed, so text of only spaces counts as blank. If the view is visible but
        // blank, neither branch runs and the tap does nothing.
        if (activity.code_view.visibility == View.VISIBLE &&
                activity.code_et.text?.trim()!!.isNotEmpty()) {
            activity.viewModel.submitReferral(
                    ReferralRequest(
                            Referral(activity.code_et.text?.trim().toString())
                    )
            )
            AnalyticsManager.getInstance(activity).logEventWithProperties("finish", Properties().putValue("referral", "added"))
        } else if (activity.code_view.visibility == View.GONE) {
            AddReferralActivity.returnToHome(activity)
            AnalyticsManager.getInstance(activity).logEventWithProperties("finish", Properties().putValue("referral", "empty"))
        }
    }
}
