/*
 * Gson model of a purchase reply; message stays null without msg.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
    @SerializedName("msg")
    var message: String? = null
)
