/*
 * Pickup data with id, time and trip type; notificationLogId and type lack annotations, so Gson
 * maps them by their Kotlin names.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PickupRequest(
    @SerializedName("pickup_id") val pickupId: Int,
    @SerializedName("pickup_time") val pickupTime:String,
    @SerializedName("trip_type") val pickupType:String,
    val notificationLogId:Int,
    val type:String
):Serializable
