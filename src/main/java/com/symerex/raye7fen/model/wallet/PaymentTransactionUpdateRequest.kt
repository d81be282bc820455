/*
 * Wraps a PaymentTransaction under the payment_transaction JSON key for an update request.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName

data class PaymentTransactionUpdateRequest(
    @SerializedName("payment_transaction")
    val paymentTransaction: PaymentTransaction
)
