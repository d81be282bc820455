/*
 * Moves the activity's pager to page 1, the map or navigation, with smooth scrolling;
 * onPageSelected then unsubscribes the chat.
 */
package com.symerex.raye7fen.ui.feature.communication

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.symerex.raye7fen.R

internal class NavTabClickListener(private val activity: CommunicationEpicActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val veiwPager = activity.findViewById<ViewPager>(R.id.viewPager)
        veiwPager.setCurrentItem(1, true)
    }
}
