/*
 * On click, opens the how-payment-works screen with a slide transition, then logs a how_payment
 * analytics event tagged with the user's usage mode.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.RouteMode
import com.symerex.raye7fen.ui.feature.sidemenu.howpaymentworks.HowPaymentWorksActivity

internal class HowPaymentWorksClickListener(private val activity: SideMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, HowPaymentWorksActivity::class.java))
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
        val analytics = AnalyticsManager.getInstance(activity)
        // The stored user is read again on each click.
        val user = activity.sharedPrefs.user
        // Any usage mode other than PASSENGER is logged as "driver".
        analytics.logEventWithParams("how_payment",
                "mode" to if (user.usageMode == RouteMode.PASSENGER) "passenger" else "driver")
    }

}
