/*
 * Gson-mapped record of one driver entry: its id, whether it is selected, and whether it has a
 * trip, identified by tripId.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("selected") val selected: Boolean,
    @SerializedName("has_trip") val hasTrip: Boolean,
    @SerializedName("trip_id") val tripId: Int
) : Serializable {
    override fun toString(): String {
        return "DriverRequest(id=$id, selected=$selected, hasTrip=$hasTrip, tripId=$tripId)"
    }
}
