/*
 * Gson-mapped container that holds pickups, trips and day settings together. Each list is
 * nullable, so a missing key leaves that list null rather than empty.
 */
package com.symerex.raye7fen.model.request

import com.google.gson.annotations.SerializedName
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip
import java.io.Serializable

data class TripsPickups(

    @SerializedName("pickups") var userPickups: List<PickupDetails>?,
    @SerializedName("trips") var userTrips: List<Trip>?,
    @SerializedName("day_settings") var daySettings: List<DaySetting>?

) : Serializable {

}
