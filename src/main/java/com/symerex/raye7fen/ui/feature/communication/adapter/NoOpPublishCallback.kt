/*
 * Publish callback that discards both the result and the status, for publishes whose outcome needs
 * no handling.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus

class NoOpPublishCallback : PNCallback<PNPublishResult>() {
    override fun onResponse(result: PNPublishResult?, status: PNStatus?) {
        // Ignore
    }
}
