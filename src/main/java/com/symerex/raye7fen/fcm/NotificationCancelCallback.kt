package com.symerex.raye7fen.fcm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.symerex.raye7fen.push.PNMessage

class NotificationCancelCallback(
        private val context: Context,
        private val pnMessage: PNMessage,
        private val pubNub: PubNub,
        private val pendingResult: BroadcastReceiver.PendingResult?
) : PNCallback<PNPublishResult>() {

    /**
     * Runs whatever the publish outcome: the trip's notification is removed, the one-off PubNub
     * client is shut down and the reply's broadcast is finished.
     */
    override fun onResponse(result: PNPublishResult?, status: PNStatus?) {
        val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(pnMessage.tripId)

        pubNub.unsubscribeAll()
        pubNub.forceDestroy()
        pendingResult?.finish()
    }
}
