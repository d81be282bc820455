/*
 * Request body that nests a Purchase under the points_package JSON key.
 */
package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("points_package")
    val purchase: Purchase
)
