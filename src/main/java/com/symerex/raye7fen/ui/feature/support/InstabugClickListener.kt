/*
 * Handles taps on msg_button by logging an instabug_floating analytics event, with the current
 * activity name under the screen property, and then calling Instabug.invoke().
 */
package com.symerex.raye7fen.ui.feature.support

import android.view.View

import com.instabug.library.Instabug
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.raye7Application

import com.segment.analytics.Properties

class InstabugClickListener(private val service: SupportFloatingService) : View.OnClickListener {
    override fun onClick(view: View) {
        val analytics = AnalyticsManager.getInstance(service)
        analytics.logEventWithProperties(
            "instabug_floating",
            Properties().putValue("screen", raye7Application.getCurrentActivityName())
        )
        Instabug.invoke()
    }
}
