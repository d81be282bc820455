/*
 * Holds a saved card's token, masked number and card type; cardId stays 0 when built without an
 * id.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditCardData(
    @SerializedName("token")
    val token: String,

    @SerializedName("masked_pan")
    val maskedPan: String,

    @SerializedName("card_type")
    val cardType: String,

    @SerializedName("id")
    val cardId: Int = 0
) : Serializable
