package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so missing keys keep it. Items in options must be Serializable
 * for Java serialization.
 */
data class PaymentOption(

    // method type of payment
    @SerializedName("method")
    var method: PaymentMethodType? = null,

    // id of the payment method
    @SerializedName("id")
    var id: Int = 0,

    // payment instructions or fields
    @SerializedName("options")
    var options: List<Any>? = null,

    // whether the option is currently selected
    var isSelected: Boolean = false
) : Serializable
