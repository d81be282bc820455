/*
 * Sends a chat reply typed into a trip notification over PubNub. onReceive builds a PNMessage from
 * the reply text and the stored user, keeps the broadcast alive with goAsync, and makes a one-off
 * PubNub client subscribed to the trip's channel. Two publishes follow in order. First comes an
 * unstored notification payload, whose ReplayPublishCallback either tears everything down or calls
 * relayPublish. Then the stored message itself is published, and its NotificationCancelCallback
 * cancels the notification, destroys the client and finishes the broadcast.
 */
package com.symerex.raye7fen.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNReconnectionPolicy
import com.symerex.raye7fen.R
import com.symerex.raye7fen.raye7Application
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.buildNotificationObject
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage

class MessageReplayBroadCastReceiver : BroadcastReceiver() {

    /** Held from onReceive until the publishes have answered, so the process is kept until then. */
    internal var pendingResult: PendingResult? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        // Ignores null intents and any other action.
        if (intent == null || intent.action != "action.replayFromNotification") return

        val sharedPreferences = AppPreferences.getInstance(context)

        val message = getReplayText(intent)?.toString()
        // The trip id serves as both the notification id and the channel name, and it is 0 when
        // the extra is absent.
        val tripId = intent.getIntExtra("id", 0)
        val user = sharedPreferences.user

        // Requires reply text under the RemoteInput key replayFromNotification; without it,
        // message is null and the !! throws.
        val pnMessage = PNMessage(senderId = user.userId, message = message!!,
            userImage = user.personalImage, userFirstName = user.firstName, userLastName = user.lastName,
            tripId = tripId, seenBy = arrayListOf(), deliveredTo = arrayListOf(),
            status = MessageStatus.SENDING)

        // Must be set before publishing, since both callbacks finish this pending result;
        // publishMessage copies it into NotificationCancelCallback when that callback is built.
        pendingResult = goAsync()
        val pubNub = createPubNub(sharedPreferences, tripId.toString())
        publishPayload(pubNub, pnMessage, context!!)
    }

    private fun getReplayText(intent: Intent): CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        return remoteInput?.getCharSequence("replayFromNotification")
    }

    private fun createPubNub(sharedPreferences: AppPreferences, channel: String): PubNub {
        val pubNubConfig = PNConfiguration()
        pubNubConfig.publishKey = "YOUR_PUBNUB_PUBLISH_KEY"
        pubNubConfig.subscribeKey = "YOUR_PUBNUB_SUBSCRIBE_KEY"
        val settings = raye7Application.getAppContext()
        pubNubConfig.setOrigin(settings.getString(R.string.pubnub_origin)).isSecure = settings.resources.getBoolean(R.bool.pubnub_secure)

        val user = sharedPreferences.user
        // The client id is the user's id.
        pubNubConfig.uuid = user.userId.toString()

        pubNubConfig.logVerbosity = PNLogVerbosity.BODY
        pubNubConfig.reconnectionPolicy = PNReconnectionPolicy.LINEAR
        // Reconnects at linear intervals and gives up after 10 retries.
        pubNubConfig.maximumReconnectionRetries = 10

        val pubNub = PubNub(pubNubConfig)

        // Subscribes to the channel named by the trip id; the callbacks later call unsubscribeAll
        // before destroying the client.
        pubNub.subscribe()
            .channels(listOf(channel))
            .execute()

        return pubNub
    }

    private fun publishPayload(pubNub: PubNub, pnMessage: PNMessage, context: Context) {
        val payload = pnMessage.buildNotificationObject()

        // shouldStore(false) keeps this payload out of channel history; only the second publish is
        // stored.
        pubNub.publish()
            .message(payload)
            .shouldStore(false)
            .channel(pnMessage.tripId.toString())
            .async(ReplayPublishCallback(this, pnMessage, pubNub, context))
    }

    private fun publishMessage(pubNub: PubNub, pnMessage: PNMessage, context: Context) {
        pubNub
            .publish()
            .message(pnMessage)
            .shouldStore(true)
            .channel(pnMessage.tripId.toString())
            .async(NotificationCancelCallback(context, pnMessage, pubNub, pendingResult))
    }

    companion object {
        /**
         * Gives ReplayPublishCallback access to the private publishMessage.
         */
        fun relayPublish(receiver: MessageReplayBroadCastReceiver, pubNub: PubNub, pnMessage: PNMessage, context: Context) {
            receiver.publishMessage(pubNub, pnMessage, context)
        }
    }
}
