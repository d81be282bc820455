/*
 * Payment method kinds, each read and written by Gson as its snake_case name, such as credit_card.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class PaymentMethodType : Serializable {
    @SerializedName("cash_collection")
    CASH_COLLECTION,

    @SerializedName("credit_card")
    CREDIT_CARD,

    @SerializedName("bank_deposit")
    BANK_DEPOSIT
}
