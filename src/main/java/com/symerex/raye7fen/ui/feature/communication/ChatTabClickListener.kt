/*
 * Moves the activity's pager to page 0, the chat, with smooth scrolling; the activity's
 * onPageSelected then highlights the tab.
 */
package com.symerex.raye7fen.ui.feature.communication

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.symerex.raye7fen.R

internal class ChatTabClickListener(private val activity: CommunicationEpicActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val veiwPager = activity.findViewById<ViewPager>(R.id.viewPager)
        veiwPager.setCurrentItem(0, true)
    }
}
