/*
 * On a click in the verify screen, logs an adding_work_email event tagged with the Join Community
 * reenter screen, then calls openDriverPrompt on the shared view model.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.view.View
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.segment.analytics.Properties

internal class ReenterEmailClickListener (private val fragment: VerifyEmailFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        AnalyticsManager.getInstance(fragment.activity!!).logEventWithProperties(
            "adding_work_email",
            Properties().putValue("screen", "Join Community reenter")
        )
        fragment.viewModel.openDriverPrompt()
    }
}
