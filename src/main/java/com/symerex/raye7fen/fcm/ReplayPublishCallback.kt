/*
 * Handles the first, unstored publish of a notification reply. On error it cancels the trip's
 * notification, shuts down the PubNub client and finishes the receiver's broadcast. On success it
 * stamps the message as sent and passes it back for the stored publish.
 */
package com.symerex.raye7fen.fcm

import android.app.NotificationManager
import android.content.Context
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage

class ReplayPublishCallback(
    private val receiver: MessageReplayBroadCastReceiver,
    private val pnMessage: PNMessage,
    private val pubNub: PubNub,
    private val context: Context
) : PNCallback<PNPublishResult>() {

    override fun onResponse(result: PNPublishResult?, status: PNStatus?) {
        // A null status counts as an error: null != false is true, so only isError == false takes
        // the success branch.
        if (status?.isError != false) {
            // something bad happened.
            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(pnMessage.tripId)
            pubNub.unsubscribeAll()
            pubNub.forceDestroy()
            receiver.pendingResult?.finish()
        } else {
            // PubNub timetokens are in 100-nanosecond units; convert to milliseconds
            pnMessage.sentAt = result?.timetoken!! / 10000
            pnMessage.status = MessageStatus.SENT
            // The status is set to SENT first so the stored copy carries it.
            MessageReplayBroadCastReceiver.relayPublish(receiver, pubNub, pnMessage, context)
        }
    }
}
