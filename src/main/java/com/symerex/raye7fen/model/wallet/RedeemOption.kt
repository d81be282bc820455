package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same shape as PaymentOption, but method uses RedeemMethodType, so purchase method strings read
 * as null.
 */
data class RedeemOption(
    // method type of payment
    @SerializedName("method")
    var method: RedeemMethodType? = null,

    // id of the redeem method
    @SerializedName("id")
    var id: Int = 0,

    // payment instructions or fields
    @SerializedName("options")
    var options: List<Any>? = null,

    // whether the option is currently selected
    var isSelected: Boolean = false

) : Serializable
