/*
 * PubNub subscribe listener for the chat screen. Each incoming message is parsed from JSON into a
 * PNMessage and shown on the UI thread if it has a send time. When the current user is neither the
 * sender nor already in seenBy, the message is also marked as seen and handed to the fragment's
 * onSendMessage. A successful subscribe status that covers the fragment's channel makes the view
 * model load that channel's messages.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import com.google.gson.Gson
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNOperationType
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.symerex.raye7fen.push.ChatUser
import com.symerex.raye7fen.push.PNMessage

class MessageSubscribeCallback(internal val fragment: ChatFragment) : SubscribeCallback() {
    override fun message(pubnub: PubNub?, message: PNMessageResult?) {
        val receivedMessage = Gson().fromJson(message?.message.toString(), PNMessage::class.java)
        // Only messages with sentAt set are added to the list, but the seen check below runs for
        // every message.
        if (receivedMessage.sentAt != null) {
            fragment.requireActivity().runOnUiThread(AddMessageRunnable(this, receivedMessage))
        }
        val notSeen =
            receivedMessage.seenBy.none { it.userId == fragment.sharedPrefs.user.userId }
        if (notSeen && receivedMessage.senderId != fragment.sharedPrefs.user.userId) {
            receivedMessage.seenBy.add(
                ChatUser(
                    userName = fragment.sharedPrefs.user.firstName,
                    id = fragment.sharedPrefs.user.userId
                )
            )
            // The message goes back out with the current user added to seenBy, so the reader's
            // seen mark is passed on through onSendMessage.
            fragment.onSendMessage(receivedMessage)
        }
    }

    override fun presence(pubnub: PubNub?, presence: PNPresenceEventResult?) {

    }

    override fun status(pubnub: PubNub?, status: PNStatus?) {
        // Null and error statuses are dropped, so failed subscribes never trigger a load.
        if (status == null || status.isError) return
        if (status.operation == PNOperationType.PNSubscribeOperation) {
            if (status.affectedChannels.contains(fragment.channelName)) {
                // Loading starts once the subscription to this chat's channel is confirmed.
                fragment.viewModel.loadMessages(
                    null,
                    fragment.channelName
                )
            }
        }
    }

}
