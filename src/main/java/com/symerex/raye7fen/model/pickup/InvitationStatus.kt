/*
 * Invitation states that Gson reads and writes as lowercase strings such as "joined"; an unmatched
 * string deserializes to null.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class InvitationStatus : Serializable {
    @SerializedName("seen")
    SEEN,
    @SerializedName("delivered")
    DELIVERED,
    @SerializedName("sent")
    SENT,
    @SerializedName("joined")
    JOINED
}
