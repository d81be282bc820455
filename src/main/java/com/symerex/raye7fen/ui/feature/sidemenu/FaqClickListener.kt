/*
 * On click, opens the FAQ page through a CustomTabsIntent whose toolbar takes the app's action bar
 * color.
 */
package com.symerex.raye7fen.ui.feature.sidemenu

import com.symerex.raye7fen.R
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent

internal class FaqClickListener(private val activity: SideMenuActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(activity.resources.getColor(R.color.newActionBarColor))
        val customTabsIntent = builder.build()
        // The address is fixed here, so changing the FAQ location means editing this line.
        customTabsIntent.launchUrl(activity, Uri.parse("https://www.carpool.example/faq_ar.html"))
    }

}
