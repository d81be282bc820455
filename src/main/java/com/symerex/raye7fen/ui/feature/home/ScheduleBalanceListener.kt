/*
 * Handles the purchase button of the dialog raised by PurchaseObserver. It opens the purchase
 * screen from that observer's fragment and logs a negative-balance purchase event.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.feature.wallet.purchase.PurchaseActivity

internal class ScheduleBalanceListener(private val observer: PurchaseObserver): View.OnClickListener {
    override fun onClick(view: View) {
        observer.fragment.startActivity(Intent(observer.fragment.activity, PurchaseActivity::class.java))
        // The event carries location schedule, which tells this path apart from the invitation
        // flow that logs the same event name.
        AnalyticsManager.getInstance(observer.fragment.requireContext())
            .logEventWithParams("purchase_points_on_negative_balance",  Pair("location", "schedule"))
    }
}
