/*
 * Builds a seven-day list of cards that starts at the earliest of now, the first trip and the
 * first pickup. Each day gets a header card, plus morning and evening cards unless its day setting
 * is OFF. Trips and pickups are then matched to cards by day and shift, and are either attached or
 * used to retype the card, depending on isSpecial. The attach steps change the list in place, and
 * the final filter drops slots that have already passed.
 */
package com.symerex.raye7fen.ui.feature.home

import com.symerex.raye7fen.common.formatDate
import com.symerex.raye7fen.common.isSameDay
import com.symerex.raye7fen.common.toCalendar
import com.symerex.raye7fen.model.CardItem
import com.symerex.raye7fen.model.CardType
import com.symerex.raye7fen.model.pickup.ParcelData
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.request.DaySetting
import com.symerex.raye7fen.model.request.DayStatus
import com.symerex.raye7fen.model.schedule.Trip
import java.util.Calendar

fun buildWeekItems(
    morningHour: Int,
    morningMinute: Int,
    eveningHour: Int,
    eveningMinute: Int,
    trips: List<Trip>,
    pickups: List<PickupDetails>,
    settings: MutableList<DaySetting>,
    isSpecial: Boolean
): List<CardItem> =
    buildDays(
        trips,
        pickups,
        settings,
        morningHour,
        morningMinute,
        eveningHour,
        eveningMinute
    ).buildSchedule(trips, pickups, isSpecial)

/**
 * Returns the earliest trip time if it is not after now, and otherwise returns now; an empty list
 * also gives now. For example, if all trips are tomorrow, the result is the current time today.
 */
fun List<Trip>.firstTripDay(): Calendar {
    val first = Calendar.getInstance()
    val firstTrip = this
        .map { it.time.toCalendar() }
        .sortedWith(CalendarTimeComparator())
        .firstOrNull()
    if (firstTrip != null && firstTrip.timeInMillis <= first.timeInMillis)
        return firstTrip
    return first
}

/**
 * Applies the same rule as firstTripDay to pickup times.
 */
fun List<PickupDetails>.firstPickupDay(): Calendar {
    val first = Calendar.getInstance()
    val firstPickup = this
        .map { it.time.toCalendar() }
        .sortedWith(CalendarTimeComparator())
        .firstOrNull()
    if (firstPickup != null && firstPickup.timeInMillis <= first.timeInMillis)
        return firstPickup
    return first
}


/**
 * Both candidate days are at most now, so the week never starts in the future.
 */
internal fun earliestDay(trips: List<Trip>, pickups: List<PickupDetails>): Calendar =
    if (trips.firstTripDay().timeInMillis < pickups.firstPickupDay().timeInMillis)
        trips.firstTripDay()
    else
        pickups.firstPickupDay()


private fun buildDays(
    trips: List<Trip>,
    pickups: List<PickupDetails>,
    settings: MutableList<DaySetting>,
    morningHour: Int,
    morningMinute: Int,
    eveningHour: Int,
    eveningMinute: Int
): ArrayList<CardItem> {
    val daysList = arrayListOf<CardItem>()
    for (index in 0..6) {
        // Two separate calendars are needed because the morning and evening cards carry different
        // hours; one shared object would leave both at the evening time.
        val day1 = earliestDay(trips, pickups)
        val day2 = earliestDay(trips, pickups)
        day1.add(Calendar.DAY_OF_MONTH, index)
        day2.add(Calendar.DAY_OF_MONTH, index)
        day1.set(Calendar.HOUR_OF_DAY, morningHour)
        day1.set(Calendar.MINUTE, morningMinute)
        day2.set(Calendar.HOUR_OF_DAY, eveningHour)
        day2.set(Calendar.MINUTE, eveningMinute)
        // Day settings are keyed by Calendar.DAY_OF_WEEK modulo 7
        val header = CardItem(
            CardType.HEADER, day1, ParcelData(formatDate(day1), index != 0), null, null,
            settings.firstOrNull { it.day == (day2.get(Calendar.DAY_OF_WEEK) % 7) }
        )
        // For example, a Saturday has DAY_OF_WEEK 7 and so matches the setting with day 0, while a
        // Sunday matches day 1.
        daysList.add(header)
        val settingStatus = header.daySetting?.dayStatus
        // A missing setting or status still adds both shift cards; only an OFF day keeps just the
        // header.
        if (settingStatus != DayStatus.OFF){
            daysList.add(CardItem(CardType.MORNING, day1, null, null, null))
            daysList.add(CardItem(CardType.EVENING, day2, null, null, null))
        }
    }
    return daysList
}

private fun attachTrips(daysList2: List<CardItem>, trips: List<Trip>, isSpecial: Boolean) {
    for (trip in trips) {
        val type = if (trip.period == Trip.TripPeriod.MORNING) CardType.MORNING else CardType.EVENING
        // Only the first card with the same day and shift is touched, and a trip outside the seven
        // built days finds no card and is skipped.
        val card = daysList2.firstOrNull { it.date.isSameDay(trip.time.toCalendar()) && it.type == type }
        // In special mode the trip is attached and the card keeps its MORNING or EVENING type;
        // otherwise the slot is retyped as another trip.
        if (isSpecial)
            card?.trip = trip
        else
            card?.type =
                if(trip.period == Trip.TripPeriod.MORNING)
                    CardType.ANOTHER_MORNING_TRIP
                else
                    CardType.ANOTHER_EVENING_TRIP
    }
}

private fun attachPickups(daysList2: List<CardItem>, pickups: List<PickupDetails>, isSpecial: Boolean) {
    for (pickup in pickups) {
        val type = if (pickup.shift == Trip.TripPeriod.MORNING) CardType.MORNING else CardType.EVENING
        // Because this runs after attachTrips, in non-special mode a slot that a trip already
        // retyped no longer matches, so its pickup is not attached.
        val card = daysList2.firstOrNull { it.date.isSameDay(pickup.time.toCalendar()) && it.type == type }
        if (isSpecial)
            card?.type =
                if(pickup.shift == Trip.TripPeriod.MORNING)
                    CardType.ANOTHER_MORNING_TRIP
                else
                    CardType.ANOTHER_EVENING_TRIP
        else
            card?.pickup = pickup
    }
}

fun List<CardItem>.buildSchedule(trips: List<Trip>, pickups: List<PickupDetails>, isSpecial: Boolean): List<CardItem> {
    // Trips are attached before pickups so that the retyping described in attachPickups takes
    // effect.
    attachTrips(this, trips, isSpecial)
    attachPickups(this, pickups, isSpecial)
    return filterVisible(isSpecial)
}

fun List<CardItem>.tripPositionById(tripId: Int): Int {
    val tripPosition = map { it.tripItem }.indexOfFirst { it?.id == tripId }
    // A missing id (-1) and the first position both give 0.
    return if(tripPosition <= 0) 0 else tripPosition
}

fun List<CardItem>.pickupPositionById(tripId: Int): Int{
    val pickupPosition = map { it.pickupItem }.indexOfFirst { it?.id == tripId }
    return if(pickupPosition <= 0) 0 else pickupPosition
}


fun List<CardItem>.filterVisible(isSpecial: Boolean): List<CardItem> =
    filter { it.isVisible(isSpecial) }

fun CardItem.isVisible(isSpecial: Boolean): Boolean =
    when {
        type == CardType.HEADER -> true
        // Card dates carry the configured shift time, so a slot stays visible while that time is
        // still ahead.
        date.after(Calendar.getInstance()) -> true
        isSpecial -> {
            // A past slot stays visible while its trip has started; otherwise isOutOfRange
            // decides, so a 07:30 morning card seen at 10:00 is still shown.
            if (tripItem?.statusValue != Trip.TripStatus.STARTED) isOutOfRange() else true
        }
        else -> {
            // Non-special mode checks the pickup status instead of the trip status.
            if (pickupItem?.statusEnum != PickupDetails.PickupStatus.STARTED) isOutOfRange() else true
        }
    }

/**
 * True while now is before 13:00 on the card's day for morning cards, or before 23:59 for evening ones. For
 * example, at 14:00 a past morning card is hidden.
 */
fun CardItem.isOutOfRange(): Boolean {
    // Working on clones leaves the card's own date unchanged.
    val startDate = date.clone() as Calendar
    startDate.set(Calendar.HOUR_OF_DAY, 13)
    startDate.set(Calendar.MINUTE, 0)
    val endDate = date.clone() as Calendar
    endDate.set(Calendar.HOUR_OF_DAY, 23)
    endDate.set(Calendar.MINUTE, 59)
    return if (type == CardType.MORNING || type == CardType.ANOTHER_MORNING_TRIP) {
        Calendar.getInstance().before(startDate)
    } else {
        Calendar.getInstance().before(endDate)
    }
}
