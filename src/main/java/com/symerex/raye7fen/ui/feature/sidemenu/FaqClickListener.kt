package com.symerex.raye7fen.ui.feature.sidemenu

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Shows the FAQ page in a Custom Tab whose toolbar is tinted with an app colour.
 */
internal class FaqClickListener(private val activity: SideMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(activity.resources.getColor(2131099896))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity, Uri.parse("https://www.carpool.example/faq_ar.html"))
    }

}
