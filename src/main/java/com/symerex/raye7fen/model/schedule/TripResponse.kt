package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a TripResponse also needs Trip to be Serializable.
 */
data class TripResponse(
    @SerializedName("trip")
    var trip: Trip
) : Serializable
