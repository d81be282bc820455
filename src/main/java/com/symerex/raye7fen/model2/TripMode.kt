/*
 * Trip modes that Gson maps from passenger_only, driver_only and both. UserProfile uses this type
 * for its nullable mode.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class TripMode : Serializable{
    @SerializedName("passenger_only") PASSENGER_ONLY,
    @SerializedName("driver_only") DRIVER_ONLY,
    @SerializedName("both") BOTH
}
