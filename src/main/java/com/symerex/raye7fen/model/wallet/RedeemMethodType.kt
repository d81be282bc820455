/*
 * Redeem method kinds, read and written by Gson as cash_delivery or bank_transfer.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class RedeemMethodType : Serializable {
    @SerializedName("cash_delivery")
    CASH_DELIVERY,

    @SerializedName("bank_transfer")
    BANK_TRANSFER
}
