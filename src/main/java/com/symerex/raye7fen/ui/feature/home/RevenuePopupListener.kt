/*
 * Logs great_revenue_popup using the activity held by the GreatRevenueClickListener that created
 * this listener.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager

internal class RevenuePopupListener(private val listener: GreatRevenueClickListener): View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsManager.getInstance(listener.activity).logEventWithParams("great_revenue_popup")
    }
}
