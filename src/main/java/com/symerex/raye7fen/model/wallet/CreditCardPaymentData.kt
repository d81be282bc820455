/*
 * Bundles a payment key, the user's saved cards and a transaction id, each null or 0 when absent.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditCardPaymentData(
    @SerializedName("payment_key")
    var paymentKey: String? = null,

    @SerializedName("user_payment_cards")
    var cards: List<CreditCardData>? = null,

    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Int = 0

) : Serializable
