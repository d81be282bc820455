/*
 * Gson model of a passenger request: its id, whether it has a pickup, and the pickup's id.
 */
package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengerRequest2(
    @SerializedName("id")
    val id: Int,
    @SerializedName("has_pickup")
    val hasPickup: Boolean,
    @SerializedName("pickup_id")
    val pickupId: Int
) : Serializable
