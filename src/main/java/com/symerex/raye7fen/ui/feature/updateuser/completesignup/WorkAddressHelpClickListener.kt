/*
 * Logs an inline_help analytics event tagged with screen work_address, then shows the work-address
 * help popup anchored to the tapped view.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.showPopupView

internal class WorkAddressHelpClickListener(private val fragment: WorkAddressFragment): View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsManager.getInstance(fragment.requireContext()).logEventWithParams("inline_help", Pair("screen", "work_address"))
        showPopupView(fragment.requireContext(), view, R.layout.popup_work_address)
    }
}
