package com.symerex.raye7fen.fcm

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.PNPublishResult

/**
 * Ends the one-off client that published a delivery receipt, whatever the outcome.
 */
class ChatPublishCallback(
    private val service: MyFirebaseMessagingService,
    private val pubNub: PubNub
) : PNCallback<PNPublishResult>() {
    override fun onResponse(result: PNPublishResult?, status: PNStatus) {
        pubNub.unsubscribeAll()
        pubNub.forceDestroy()
    }
}
