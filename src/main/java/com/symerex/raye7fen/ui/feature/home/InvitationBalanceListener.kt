/*
 * Handles the purchase button of the dialog raised by InvitationPurchaseObserver. It opens the
 * purchase screen from that observer's fragment and logs a negative-balance purchase event.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Intent
import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.ui.feature.wallet.purchase.PurchaseActivity

internal class InvitationBalanceListener(private val observer: InvitationPurchaseObserver): View.OnClickListener {
    override fun onClick(view: View) {
        observer.fragment.startActivity(Intent(observer.fragment.activity, PurchaseActivity::class.java))
        // Logging runs after the activity starts, and the event carries location accept_invitation
        // to tell it apart from the schedule path.
        AnalyticsManager.getInstance(observer.fragment.requireContext())
            .logEventWithParams("purchase_points_on_negative_balance", Pair("location", "accept_invitation"))
    }
}
