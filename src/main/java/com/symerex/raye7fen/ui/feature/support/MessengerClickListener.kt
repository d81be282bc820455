/*
 * Handles taps on messenger_button by logging a facebook_floating analytics event, with the
 * current activity name under screen, then opening a Messenger link through the service's openUrl,
 * which shows a toast if the launch throws.
 */
package com.symerex.raye7fen.ui.feature.support

import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.raye7Application
import com.symerex.raye7fen.ui.feature.support.SupportFloatingService.Companion.openUrl

import com.segment.analytics.Properties

class MessengerClickListener(private val service: SupportFloatingService) : View.OnClickListener {
    override fun onClick(view: View) {
        val analytics = AnalyticsManager.getInstance(service)
        analytics.logEventWithProperties(
            "facebook_floating",
            Properties().putValue("screen", raye7Application.getCurrentActivityName())
        )
        service.openUrl("http://m.me/ExamplePage")

    }
}
