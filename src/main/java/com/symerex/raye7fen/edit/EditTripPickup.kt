/*
 * Bundles an edit request into one Serializable value: the edit kind, date and trip period, with
 * optional endpoints, trip and pickup that default to null.
 */
package com.symerex.raye7fen.edit

import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model2.UserLocation
import java.io.Serializable
import java.util.Calendar

data class EditTripPickup(
        val editType: EditType,
        val date: Calendar,
        val tripPickupType: Trip.TripPeriod,
        val from: UserLocation? = null,
        val to: UserLocation? = null,
        val trip: Trip? = null,
        val pickup: PickupDetails? = null
) : Serializable
