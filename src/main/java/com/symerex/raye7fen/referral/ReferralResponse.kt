/*
 * Decodes the msg field, and the message getter returns msg, which may be null.
 */
package com.symerex.raye7fen.referral

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralResponse(
    @SerializedName("msg")
    var msg: String?
) : Serializable {
    val message: String?
        get() = msg
}
