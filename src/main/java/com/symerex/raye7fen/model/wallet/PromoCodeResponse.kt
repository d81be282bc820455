/*
 * Promo code reply; message is a read-only alias for msg, null when absent.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoCodeResponse(
    @SerializedName("msg")
    var msg: String? = null
) : Serializable {
    val message: String?
        get() = msg
}
