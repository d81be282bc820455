/*
 * Click listener bound to one PNMessage that passes that message to
 * MessageListener.onMessageClicked whenever the view is tapped.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View
import com.symerex.raye7fen.push.PNMessage

internal class ItemClickListener(
    private val listener: MessageAdapter.MessageListener,
    private val message: PNMessage
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onMessageClicked(message)
    }
}
