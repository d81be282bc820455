/*
 * Backs a chat RecyclerView with a list of messages kept newest first. Each message shows as a
 * sent or received bubble depending on whether its senderId equals myUser.userId. setMessages
 * replaces the whole list, while addOrUpdateMessage and prependMessage change single entries with
 * targeted notifications. getItemViewType's codes 1, 2 and -1 drive both onCreateViewHolder and
 * onBindViewHolder.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R
import com.symerex.raye7fen.push.PNMessage
import com.symerex.raye7fen.model2.UserProfile

class MessageAdapter(
    private val myUser: UserProfile,
    private val listener: MessageListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept newest first by addOrUpdateMessage; as a private list, it is changed only through this
     * class.
     */
    private val messages = ArrayList<PNMessage>()
    /**
     * Extra rows counted after the messages; these positions get view type -1 and the footer
     * layout.
     */
    private var extraItemCount = 0

    /**
     * Copies the items into the adapter's own list, so later changes to mMSGsList are not seen
     * here.
     */
    fun setMessages(mMSGsList: ArrayList<PNMessage>) {
        messages.clear()
        messages.addAll(mMSGsList)
        notifyDataSetChanged()
    }

    fun addOrUpdateMessage(msg: PNMessage) {
        var existingIndex = -1
        for (i in messages.indices) {
            val existingMessage = messages[i]
            // First pass: the same sentAt and senderId means the same message, so it is replaced
            // in place.
            if (existingMessage.sentAt == msg.sentAt && existingMessage.senderId == msg.senderId) {
                existingIndex = i
                break
            }
        }

        if (existingIndex != -1) {
            // Update existing message
            messages[existingIndex] = msg
            notifyItemChanged(existingIndex)
        } else {
            for (i in messages.indices) {
                val m = messages[i]

                // Second pass: the same text and sender with a different status is also treated as
                // an update of that message.
                if (m.message == msg.message && m.senderId == msg.senderId && m.status != msg.status) {
                    existingIndex = i
                    break
                }
            }


            if (existingIndex != -1) {
                // Update existing message
                messages[existingIndex] = msg
                notifyItemChanged(existingIndex)
            } else {
                // Add new message before the first one that is not newer (list is newest first)
                val insertIndex =
                    messages.indexOfFirst { it.sentAt!! <= msg.sentAt!! }.let { if (it == -1) messages.size else it }
                // With sentAt values [30, 20, 10], a message at 25 goes to index 1, and one at 5
                // matches nothing and goes to the end at index 3. A null sentAt on either side
                // makes the !! throw.
                messages.add(insertIndex, msg)
                notifyItemInserted(insertIndex)
            }
        }
    }


    /**
     * Ids follow position, so an item's id changes when a message is inserted before it.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()
    }

    override fun getItemCount(): Int {
        return messages.size + extraItemCount
    }

    /**
     * 1 marks the user's own messages, 2 other senders' messages and -1 the rows beyond messages.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < messages.size) {
            if (messages[position].senderId == myUser.userId) {
                1
            } else {
                2

            }

        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions are left unbound.
        if (position < messages.size) {
            if (getItemViewType(position) == 1) {
                val sentMessageViewHolder = holder as SentMessageViewHolder
                sentMessageViewHolder.bind(messages[position], listener)
            } else if (getItemViewType(position) == 2) {
                val sentMessageViewHolder = holder as ReceivedMessageViewHolder
                sentMessageViewHolder.bind(messages[position])

            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.message_item_sent, parent, false)
            SentMessageViewHolder(view)
        } else if (viewType == 2) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.message_item_received, parent, false)
            ReceivedMessageViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.vh_footer_content, parent, false)
            FooterViewHolder(view)
        }
    }


    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    interface MessageListener {
        fun onMessageClicked(message: PNMessage)

    }

    companion object {


    }

    /**
     * Inserts at the top without the duplicate or sentAt ordering checks of addOrUpdateMessage.
     */
    fun prependMessage(msg: PNMessage) {
        messages.add(0, msg)
        notifyItemInserted(0)
    }

}
