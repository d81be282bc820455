/*
 * Request body that places a PromoCode under the promocode JSON key.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoCodeRequest(
    @SerializedName("promocode")
    val promoCode: PromoCode
) : Serializable
