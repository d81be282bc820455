/*
 * Shows each emitted error in the activity's contentLayout. When the activity's currentPosition is
 * 0, it adds a click listener that reloads chatGroupFragment, and at any other position no
 * listener is passed.
 */
package com.symerex.raye7fen.ui.feature.communication

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.showError
import com.symerex.raye7fen.ui.feature.base.NoOpClickListener

class ErrorObserver(private val activity: CommunicationEpicActivity) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        showError(
            activity.findViewById<RelativeLayout>(R.id.contentLayout),
            e, if (activity.currentPosition == 0) object : NoOpClickListener() {
                override fun onClick(view: View) {
                    super.onClick(view)
                    activity.chatGroupFragment.reload()
                }
            } else null
        )
    }
}
