/*
 * Pickup id and its points for a refund notice; both default to 0.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName

data class RefundNotification(
    @SerializedName("pickup_id") var pickupId: Int = 0,
    @SerializedName("pickup_points") var pickupPoints: Int = 0
)
