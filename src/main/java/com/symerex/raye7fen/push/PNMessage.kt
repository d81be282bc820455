/*
 * Chat message as carried in push params, holding sender and trip ids, the text, the sender's
 * image and names, read receipts and a send status. seenBy, deliveredTo and status are var, and
 * the lists are mutable, so they can change after the object is built. sentAt defaults to null.
 * Because the class is Serializable, ChatUser and MessageStatus are Serializable as well.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PNMessage(
        @SerializedName("sender_id")
        val senderId: Int,
        @SerializedName("message")
        val message: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("user_first_name")
        val userFirstName: String,
        @SerializedName("user_last_name")
        val userLastName: String,
        @SerializedName("trip_id")
        val tripId: Int,
        @SerializedName("seen_by")
        var seenBy: MutableList<ChatUser>,
        @SerializedName("delivered_to")
        var deliveredTo: MutableList<ChatUser>,
        @SerializedName("status")
        var status: MessageStatus,
        @SerializedName("sent_at")
        var sentAt: Long? = null

) : Serializable
