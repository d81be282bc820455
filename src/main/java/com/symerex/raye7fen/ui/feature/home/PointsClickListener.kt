/*
 * Routes a tap on the points area by the user's usage mode, logging an analytics event and sliding
 * in the matching wallet screen.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import android.view.View

import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.RouteMode
import com.symerex.raye7fen.ui.feature.wallet.purchase.PurchaseActivity
import com.symerex.raye7fen.ui.feature.wallet.redeem.RedeemActivity

class PointsClickListener(private val activity: HomeActivity): View.OnClickListener {
    override fun onClick(view: View) {
        // Only PASSENGER goes to purchasing, and any other mode takes the redeem branch with the
        // points_driver event.
        if (activity.sharedPrefs.user.usageMode == RouteMode.PASSENGER) {
            AnalyticsManager.getInstance(activity).logEventWithParams("points_passenger")

            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
            // The transition call comes straight after startActivity, because
            // overridePendingTransition only affects the transition that was just started.
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        } else {
            AnalyticsManager.getInstance(activity).logEventWithParams("points_driver")
            activity.startActivity(Intent(activity, RedeemActivity::class.java))
            // Both branches use the same slide-in-left animation pair, so a change to the
            // animation must be made in both places.
            activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }
}
