/*
 * Click listener bound to one message that asks the owning SentMessageViewHolder to open that
 * message's location.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.View
import com.symerex.raye7fen.push.PNMessage

internal class MessageClickListener(
    private val owner: SentMessageViewHolder,
    private val message: PNMessage
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.openLocation(message)
    }

}
