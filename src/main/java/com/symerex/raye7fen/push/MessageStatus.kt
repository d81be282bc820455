/*
 * Send state of a chat message, which Gson reads and writes as the lowercase names below.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class MessageStatus: Serializable{
    @SerializedName("sending")
    SENDING,
    @SerializedName("sent")
    SENT,
    @SerializedName("failed")
    FAILED
}
