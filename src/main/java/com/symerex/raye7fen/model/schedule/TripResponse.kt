package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a Trip also needs TripDetails to be Serializable, unless trip is null.
 */
data class TripResponse(
    @SerializedName("trip")
    var trip: Trip
) : Serializable
