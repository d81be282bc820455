/*
 * LiveData observer that loads each emitted message list into the chat adapter and then passes the
 * same list to onMessagesReceived.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import androidx.lifecycle.Observer
import com.symerex.raye7fen.push.PNMessage

internal class MessageListObserver(private val fragment: ChatFragment) : Observer<List<PNMessage>> {
    override fun onChanged(newList: List<PNMessage>?) {
        // setMessages takes an ArrayList, so the emitted list must be an ArrayList.
        fragment.chatAdapter.setMessages(newList as ArrayList<PNMessage>)
        fragment.onMessagesReceived(newList)
    }
}
