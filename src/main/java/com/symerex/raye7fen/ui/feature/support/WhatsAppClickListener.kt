/*
 * Handles taps on whats_app_button by logging a whatsapp_floating analytics event, with the
 * current activity name under the screen property, then opening a WhatsApp send link through
 * openUrl.
 */
package com.symerex.raye7fen.ui.feature.support

import android.view.View

import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.raye7Application
import com.symerex.raye7fen.ui.feature.support.SupportFloatingService.Companion.openUrl

import com.segment.analytics.Properties

class WhatsAppClickListener(private val service: SupportFloatingService) : View.OnClickListener {
    override fun onClick(view: View) {
        val analytics = AnalyticsManager.getInstance(service)
        analytics.logEventWithProperties(
            "whatsapp_floating",
            Properties().putValue("screen", raye7Application.getCurrentActivityName())
        )
        // The link carries a fixed phone number and a URL-encoded prefilled message; if no app can
        // open it, openUrl shows an error toast.
        service.openUrl("https://api.whatsapp.com/send?phone=+15555550100&text=Hello%20Example%20Team%2C%20I%20have%20some%20questions.")
    }
}
