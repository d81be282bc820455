/*
 * On a help tap, logs an inline_help analytics event with screen set to home_address. It then
 * passes the tapped view and the popup_home_address layout to showPopupView.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.showPopupView

/**
 * Handle help inline click
 */
internal class HelpClickListener(private val fragment: CompleteUserFormFragment): View.OnClickListener {

    override fun onClick(view: View) {
        AnalyticsManager.getInstance(fragment.requireContext()).logEventWithParams("inline_help", "screen" to "home_address")
        showPopupView(fragment.requireContext(), view, R.layout.popup_home_address)
    }
}
