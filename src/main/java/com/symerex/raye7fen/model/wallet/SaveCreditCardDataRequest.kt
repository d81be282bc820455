/*
 * Request body that nests CreditCardData under the payment_card JSON key for saving.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveCreditCardDataRequest(
    @SerializedName("payment_card")
    val creditCardData: CreditCardData
) : Serializable
