/*
 * Drives a screen where the user creates or edits a trip or a pickup request. initialize fills the
 * title, subtitle, hint and button resources for the edit type. It then seeds the source and
 * destination from the user's home and work, applies the entry's date, and applies any explicit
 * from/to places. submit dispatches on the edit type to one of four builders. Each builder sets
 * loading, reads the selected date and places, sets the period or shift, and enqueues an
 * ApiService call whose callback receives this view model. initialize, or setDate at least, must
 * run before submit, because every builder dereferences selectedDate with !!.
 */
package com.symerex.raye7fen.ui.feature.home.callbacks

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.edit.EditTripPickup
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.pickup.PickupHolder
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model.schedule.TripHolder
import com.symerex.raye7fen.model.schedule.TripResponse
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.network.ApiService
import java.util.Calendar

/**
 * editEntity is read on every call: its editType picks the operation and its tripPickupType picks
 * the direction of travel. For the update types it also supplies the existing trip or pickup to
 * modify.
 */
class TripEditViewModel(
    val prefs: AppPreferences,
    private val tripApi: ApiService,
    private val editEntity: EditTripPickup
) : ViewModel() {
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val message: SingleLiveEvent<String> = SingleLiveEvent()

    val titleRes: SingleLiveEvent<Int> = SingleLiveEvent()
    val subtitleRes: SingleLiveEvent<Int> = SingleLiveEvent()
    val hintRes: SingleLiveEvent<Int> = SingleLiveEvent()
    val buttonRes: SingleLiveEvent<Int> = SingleLiveEvent()

    val sourcePlace: SingleLiveEvent<UserLocation> = SingleLiveEvent()
    val destinationPlace: SingleLiveEvent<UserLocation> = SingleLiveEvent()

    val dateLabel: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Private and written only through setDate, which keeps dateLabel in step with it.
     */
    private val selectedDate: SingleLiveEvent<Calendar> = SingleLiveEvent()

    val routeState: SingleLiveEvent<TripResponse> = SingleLiveEvent()

    /**
     * onPickupDialogCanceled reads this with !!, so it must hold a value before that method runs.
     */
    val pickupSaved: SingleLiveEvent<PickupHolder> = SingleLiveEvent()
    val submitEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Builds a new PickupDetails for the POST request, so any place left unassigned below stays at
     * the PickupDetails default.
     */
    private fun submitPickup() {
        loading.value = true
        val holder = PickupHolder()
        val p = PickupDetails()

        // The time comes from selectedDate's epoch millis. This throws if setDate has never run.
        p.departureTimeFrom = DateUtils.formatTimestamp(selectedDate.value!!.timeInMillis)

        // Places are only sent when they differ from the user's home/work pair
        if (editEntity.tripPickupType != Trip.TripPeriod.EVENING) {
            // Every period except EVENING is treated as morning. For example, with source = home
            // and destination = work, the condition is false and neither place is assigned.
            p.shift = Trip.TripPeriod.MORNING
            if (sourcePlace.value != prefs.user.home
                || destinationPlace.value != prefs.user.work
            ) {
                p.source = sourcePlace.value
                // The destination is rebuilt from its name, latitude and longitude, while the
                // source is passed as the same instance.
                p.destination =
                    UserLocation(
                        destinationPlace.value!!.name,
                        destinationPlace.value!!.latitude,
                        destinationPlace.value!!.longitude
                    )
            }
        } else {
            p.shift = Trip.TripPeriod.EVENING
            // In the evening the roles mirror the morning case: the destination is compared with
            // home and the source with work. Here the source is the one rebuilt and the
            // destination is passed as is.
            if (destinationPlace.value != prefs.user.home
                || sourcePlace.value != prefs.user.work
            ) {
                p.source =
                    UserLocation(
                        sourcePlace.value!!.name,
                        sourcePlace.value!!.latitude,
                        sourcePlace.value!!.longitude
                    )
                p.destination = destinationPlace.value
            }
        }
        holder.pickup = p
        // The response goes to HomeDataCallback, which is given this view model.
        tripApi.createPickup(holder).enqueue(HomeDataCallback(this))
    }

    /**
     * Mirrors submitPickup for a Trip: it sets matchingTime and period instead of
     * departureTimeFrom and shift. It posts through createTrip with HomeInfoCallback.
     */
    private fun submitTrip() {
        loading.value = true

        val holder = TripHolder()

        val t = Trip()
        t.matchingTime = DateUtils.formatTimestamp(selectedDate.value!!.timeInMillis)

        if (editEntity.tripPickupType != Trip.TripPeriod.EVENING) {
            t.period = Trip.TripPeriod.MORNING
            if (sourcePlace.value != prefs.user.home
                || destinationPlace.value != prefs.user.work
            ) {
                t.source = sourcePlace.value
                t.destination =
                    UserLocation(
                        destinationPlace.value!!.name,
                        destinationPlace.value!!.latitude,
                        destinationPlace.value!!.longitude
                    )
            }
        } else {
            t.period = Trip.TripPeriod.EVENING
            if (destinationPlace.value != prefs.user.home
                || sourcePlace.value != prefs.user.work
            ) {
                t.source =
                    UserLocation(
                        sourcePlace.value!!.name,
                        sourcePlace.value!!.latitude,
                        sourcePlace.value!!.longitude
                    )
                t.destination = destinationPlace.value
            }
        }
        holder.trip = t
        tripApi.createTrip(holder).enqueue(HomeInfoCallback(this))
    }

    /**
     * Mutates the pickup held by editEntity rather than building a new one, and it requires that
     * pickup to be non-null. When the places equal home and work, the pickup's previous source and
     * destination are left exactly as they were, not cleared.
     */
    private fun updatePickup() {
        loading.value = true
        val holder = PickupHolder()
        val p = editEntity.pickup!!
        p.departureTimeFrom = DateUtils.formatTimestamp(selectedDate.value!!.timeInMillis)

        if (editEntity.tripPickupType != Trip.TripPeriod.EVENING) {
            p.shift = Trip.TripPeriod.MORNING
            if (sourcePlace.value != prefs.user.home
                || destinationPlace.value != prefs.user.work
            ) {
                p.source = sourcePlace.value
                p.destination = UserLocation(
                    destinationPlace.value!!.name,
                    destinationPlace.value!!.latitude,
                    destinationPlace.value!!.longitude
                )
            }
        } else {
            p.shift = Trip.TripPeriod.EVENING
            if (destinationPlace.value != prefs.user.home
                || sourcePlace.value != prefs.user.work
            ) {
                p.source = UserLocation(
                    sourcePlace.value!!.name,
                    sourcePlace.value!!.latitude,
                    sourcePlace.value!!.longitude
                )
                p.destination = destinationPlace.value
            }
        }
        holder.pickup = p
        // The pickup's own id selects the record to update, and HomeDataRetryCallback handles the
        // reply.
        tripApi.updatePickup(p.id, holder).enqueue(HomeDataRetryCallback(this))
    }

    /**
     * Same in-place update as updatePickup, applied to editEntity.trip. Unchanged home/work places
     * leave the trip's earlier source and destination untouched.
     */
    private fun updateTrip() {
        loading.value = true
        val holder = TripHolder()

        val t = editEntity.trip!!
        t.matchingTime = DateUtils.formatTimestamp(selectedDate.value!!.timeInMillis)

        if (editEntity.tripPickupType != Trip.TripPeriod.EVENING) {
            t.period = Trip.TripPeriod.MORNING
            if (sourcePlace.value != prefs.user.home
                || destinationPlace.value != prefs.user.work
            ) {
                t.source = sourcePlace.value
                t.destination = UserLocation(
                    destinationPlace.value!!.name,
                    destinationPlace.value!!.latitude,
                    destinationPlace.value!!.longitude
                )
            }

        } else {
            t.period = Trip.TripPeriod.EVENING
            if (destinationPlace.value != prefs.user.home
                || sourcePlace.value != prefs.user.work
            ) {
                t.source = UserLocation(
                    sourcePlace.value!!.name,
                    sourcePlace.value!!.latitude,
                    sourcePlace.value!!.longitude
                )
                t.destination = destinationPlace.value
            }
        }

        holder.trip = t
        // Sent through updateTrip with the trip's id, and HomeInfoRetryCallback handles the reply.
        tripApi.updateTrip(editEntity.trip.id, holder).enqueue(HomeInfoRetryCallback(this))
    }

    /**
     * Sets the labels first, then the default places, then the date, and last the overrides, so
     * from/to win over home/work.
     */
    fun initialize() {
        // Edit types other than these four leave all four resource events unset.
        when (editEntity.editType) {
            EditType.TRIP, EditType.UPDATE_TRIP -> {
                titleRes.value = R.string.title_post_trip
                subtitleRes.value = R.string.message_distance_location_trip
                hintRes.value = R.string.msg_map_hint_trip
                buttonRes.value = R.string.msg_find_riders
            }
            EditType.PICKUP, EditType.UPDATE_PICKUP -> {
                titleRes.value = R.string.title_pickup
                subtitleRes.value = R.string.message_distance_location
                hintRes.value = R.string.msg_map_hint_carpool
                buttonRes.value = R.string.msg_find_carpool
            }
            else -> {
            }
        }

        // Only MORNING seeds home to work here; any other period seeds work to home. The builders,
        // by contrast, treat every period except EVENING as morning.
        if (editEntity.tripPickupType == Trip.TripPeriod.MORNING) {
            setSourcePlace(prefs.user.home)
            setDestinationPlace(prefs.user.work)
        } else {
            setDestinationPlace(prefs.user.home)
            setSourcePlace(prefs.user.work)
        }
        setDate(editEntity.date)
        // An explicit from or to replaces the default seeded just above. Each side is checked on
        // its own, so one may stay home or work.
        if (editEntity.from != null) {
            setSourcePlace(editEntity.from)
        }
        if (editEntity.to != null) {
            setDestinationPlace(editEntity.to)
        }
    }

    /**
     * Cancels the pickup most recently held in pickupSaved by its id. PickupCallback receives both
     * this view model and that pickup.
     */
    fun onPickupDialogCanceled() {
        val p = pickupSaved.value!!.pickup
        loading.value = true
        tripApi.cancelPickupById(p.id).enqueue(PickupCallback(this, p))
    }

    /**
     * Each edit type maps to exactly one builder; create types post new records, update types
     * modify the entity's existing one.
     */
    fun submit() {
        when (editEntity.editType) {
            EditType.TRIP -> submitTrip()
            EditType.PICKUP -> submitPickup()
            EditType.UPDATE_TRIP -> updateTrip()
            EditType.UPDATE_PICKUP -> updatePickup()
        }
    }

    fun setSourcePlace(source: UserLocation) {
        this.sourcePlace.value = source
    }

    /**
     * Stores the calendar and publishes its DateUtils.formatDate text, so the label and the value
     * sent on submit come from the same date.
     */
    fun setDate(date: Calendar) {
        selectedDate.value = date
        dateLabel.value = DateUtils.formatDate(date)
    }

    fun setDestinationPlace(destination: UserLocation) {
        this.destinationPlace.value = destination
    }
}
