/*
 * Reports a card payment result: card id, success or fail status, a status type string and an
 * optional description.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentTransaction(
    @SerializedName("payment_card_id")
    val paymentCardId: Int,

    @SerializedName("status")
    val status: PaymentStatus,

    @SerializedName("status_type")
    val statusType: String,

    @SerializedName("status_description")
    val description: String?
) : Serializable
