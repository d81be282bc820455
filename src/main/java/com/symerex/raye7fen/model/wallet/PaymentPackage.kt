package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Gson keeps these values for absent keys. pints holds the
 * "points" key. selected has no annotation, so Gson reads and writes it under its own field name.
 */
data class PaymentPackage(

    // number of points in this package
    @SerializedName("points")
    var pints: Int = 0,

    // cost of the package
    @SerializedName("cost")
    var cost: Float = 0f,

    // package description
    @SerializedName("content")
    var content: String? = null,

    // package id
    @SerializedName("id")
    var id: Int = 0,

    // supported payment methods
    @SerializedName("payment_methods")
    var paymentMethods: List<PaymentOption>? = null,

    // whether the package has offer
    @SerializedName("has_offer")
    var hasOffer: Boolean = false,

    // the offer note describing the offer
    @SerializedName("offer_note")
    var offerNote: String? = null,

    // whether the package is selected
    var selected: Boolean = false

) : Serializable {
    val points: Int
        get() = pints
}
