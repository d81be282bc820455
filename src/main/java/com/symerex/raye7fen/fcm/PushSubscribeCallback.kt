package com.symerex.raye7fen.fcm

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.push.PNPushAddChannelResult

/**
 * Result of registering this device for a trip chat's pushes (SUBSCRIBE_CHAT). Nothing follows
 * either outcome.
 */
class PushSubscribeCallback(private val service: MyFirebaseMessagingService) :
    PNCallback<PNPushAddChannelResult>() {
    override fun onResponse(result: PNPushAddChannelResult?, status: PNStatus) {
        // Ignore
    }
}
