/*
 * Names the chosen points package and payment option for a purchase, by id.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName

data class Purchase(
    @SerializedName("points_package_id")
    val packageId: Int,

    @SerializedName("payment_option_id")
    val paymentMethodId: Int
)
