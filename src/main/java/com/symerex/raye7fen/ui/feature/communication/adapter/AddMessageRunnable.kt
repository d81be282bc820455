/*
 * Runnable posted to the UI thread by MessageSubscribeCallback that inserts or updates one
 * incoming message in the chat adapter.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.push.PNMessage

internal class AddMessageRunnable(
    private val subscriber: MessageSubscribeCallback,
    private val message: PNMessage
) : Runnable {
    override fun run() {
        subscriber.fragment.chatAdapter.addOrUpdateMessage(message)
        // Position 0 is scrolled to so the newly added message comes into view.
        subscriber.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerMessages).smoothScrollToPosition(0)
    }

}
