/*
 * Handles the PubNub result of publishing one message. On success it stamps the send time, marks
 * the message SENT and passes it to the fragment. On failure it marks it FAILED, adds or updates
 * it in the chat list and scrolls to the top.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.symerex.raye7fen.R
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage

class PublishCallback(private val fragment: ChatFragment, private val message: PNMessage) :
    PNCallback<PNPublishResult>() {
    override fun onResponse(result: PNPublishResult?, status: PNStatus?) {
        if (status != null && !status.isError) {
            // PubNub timetokens count 100-nanosecond units, so dividing by 10000 gives
            // milliseconds; for example, 15000000000000000 becomes 1500000000000.
            message.sentAt = result?.timetoken!! / 10000
            message.status = MessageStatus.SENT
            fragment.onSendMessage(message)
            return
        }
        message.status = MessageStatus.FAILED
        fragment.chatAdapter.addOrUpdateMessage(message)
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerMessages).smoothScrollToPosition(0)
    }
}
