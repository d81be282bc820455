/*
 * Logs an inline help event for the work email screen, then shows the help popup anchored to the
 * clicked view.
 */
package com.symerex.raye7fen.ui.feature.signup

import android.view.View
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.showPopupView

internal class InlineHelpClickListener(private val fragment: SignupFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsManager.getInstance(fragment.requireContext()).logEventWithParams("inline_help",Pair("screen","work_email"))
        // v!! relies on Android passing the clicked view to onClick.
        showPopupView(fragment.requireContext(), v!!, R.layout.popup_inline_help)
    }
}
