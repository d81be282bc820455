package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reads the same "payment_methods" key as PaymentPackage, but its items become RedeemOption. All
 * parameters default, so absent keys keep these values. selected has no annotation and uses its
 * field name.
 */
data class RedeemPackage(

    // number of points in this payment_package
    @SerializedName("points")
    var pints: Int = 0,

    // cost of the payment_package
    @SerializedName("cost")
    var cost: Float = 0f,

    // payment_package description
    @SerializedName("content")
    var content: String? = null,

    // payment_package id
    @SerializedName("id")
    var id: Int = 0,

    // supported redeem methods
    @SerializedName("payment_methods")
    var paymentMethods: List<RedeemOption>? = null,

    // whether the payment_package has offer
    @SerializedName("has_offer")
    var hasOffer: Boolean = false,

    // the offer note describing the offer
    @SerializedName("offer_note")
    var offerNote: String? = null,

    // whether the payment_package is selected
    var selected: Boolean = false

) : Serializable {
    val points: Int
        get() = pints
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }
}
