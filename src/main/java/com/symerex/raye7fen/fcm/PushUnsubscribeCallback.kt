package com.symerex.raye7fen.fcm

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.push.PNPushRemoveChannelResult

/**
 * Result of removing this device from a trip chat's pushes (UNSUBSCRIBE_CHAT). Nothing follows
 * either outcome.
 */
class PushUnsubscribeCallback(private val service: MyFirebaseMessagingService) :
    PNCallback<PNPushRemoveChannelResult>() {
    override fun onResponse(result: PNPushRemoveChannelResult?, status: PNStatus) {
        // Ignore
    }
}
