/*
 * Serializable card entry that pairs a CardType and date with an optional parcel header, trip,
 * pickup or day setting; tripItem, cardType and pickupItem are read-only views of trip, type and
 * pickup.
 */
package com.symerex.raye7fen.model

import com.symerex.raye7fen.model.pickup.ParcelData
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.request.DaySetting
import com.symerex.raye7fen.model.schedule.Trip
import java.io.Serializable
import java.util.Calendar

data class CardItem(
    var type: CardType,
    val date: Calendar,
    val header: ParcelData? = null,
    var trip: Trip? = null,
    var pickup: PickupDetails? = null,
    val daySetting: DaySetting? = null)
    : Serializable {
    val tripItem get() = this.trip
    val cardType get() = this.type
    val pickupItem get() = this.pickup
}
