/*
 * Shows the activity's tabs layout when the observed value is true and sets it to GONE when it is
 * false. The value is expected to be non-null.
 */
package com.symerex.raye7fen.ui.feature.communication

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R

class TabsVisibilityObserver(private val activity: CommunicationEpicActivity) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (b!!)
            activity.findViewById<RelativeLayout>(R.id.tabs).visibility = View.VISIBLE
        else
            activity.findViewById<RelativeLayout>(R.id.tabs).visibility = View.GONE
    }
}
