package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON "user_id" maps to id; these are the entries of seen_by and delivered_to.
 */
data class ChatUser(
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("user_id")
        val id: Int
) : Serializable {
    /** The id under the name the chat callers read. */
    val userId: Int get() = id
}
