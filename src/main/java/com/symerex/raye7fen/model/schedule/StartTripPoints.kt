/*
 * Gson model that reads trip_gained_points as an integer point count.
 */
package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName

data class StartTripPoints(
    @SerializedName("trip_gained_points")
    var tripGainedPoints: Int
)
