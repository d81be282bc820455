/*
 * Push data payload in which the chat PNMessage sits under the params key, so its Kotlin name
 * differs from the JSON key, next to alert and type strings.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationData(
        @SerializedName("params")
        val pnMessage: PNMessage,
        @SerializedName("alert")
        val alert: String,
        @SerializedName("type")
        val type: String
) : Serializable
