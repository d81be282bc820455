/*
 * Payment outcome, written by Gson as success or fail in transaction updates.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("fail")
    FAIL
}
