/*
 * Single promo code string, nested inside PromoCodeRequest under the code key.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoCode(
    @SerializedName("code")
    val code: String
) : Serializable
