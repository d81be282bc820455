/*
 * Holds the same chat fields as PNMessage, but with read-only receipt lists and added pn_gcm and
 * pn_apns payloads, so one object carries the message together with both push bodies. sentAt has
 * no default here, so every caller must pass it, null included. Each nested type, from PNGcm and
 * PNApns down to Alert, ChatUser and MessageStatus, is Serializable too, which Java serialization
 * of the whole object needs.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PNMessageWithNotification(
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
        val seenBy: List<ChatUser>,
        @SerializedName("delivered_to")
        val deliveredTo: List<ChatUser>,
        @SerializedName("status")
        var status: MessageStatus,
        @SerializedName("sent_at")
        var sentAt: Long?,
        @SerializedName("pn_gcm")
        val pnGcm: PNGcm,
        @SerializedName("pn_apns")
        val pnApns: PNApns
) : Serializable
