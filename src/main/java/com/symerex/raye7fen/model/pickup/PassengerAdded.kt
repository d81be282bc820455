/*
 * Passenger-added details: areas, points, cost, a Driver, and the balance change under
 * "passenger"; Gson can still leave these non-null properties null when keys are missing.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengerAdded(
    @SerializedName("source_area") val sourceArea: String,
    @SerializedName("destination_area") val destinationArea: String,
    @SerializedName("points") val points: Int,
    @SerializedName("cost") val cost: Float,
    @SerializedName("driver") val driver: Driver,
    @SerializedName("passenger") val passengerTripCost: PassengerTripCost
) : Serializable
