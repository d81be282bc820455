/*
 * Holds the matched-passengers screen state as SingleLiveEvent streams and starts the network
 * calls that feed them, each enqueued with a callback given this view model. loadNextPage serves
 * later pages from pendingPassengers and goes back to the network only when nothing is left.
 * updateSelection turns the chosen rows into the map points and marker data that the screen
 * observes through locations and selection.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.matching.MatchedPassengerItem
import com.symerex.raye7fen.matching.PassengerItemType
import com.symerex.raye7fen.model.schedule.PassengersRequest
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model2.RideMatch
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.network.ApiService
import com.squareup.picasso.Target

class MatchedPassengersViewModel(
    private val sharedPrefs: AppPreferences,
    private val api: ApiService) : ViewModel() {
    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Throwable>()
    val message = SingleLiveEvent<String>()
    /**
     * Its list is handed out as the second half of every selection. It is seeded in init so that
     * updateSelection can dereference it.
     */
    private val selectedRows = SingleLiveEvent<ArrayList<Target>>()
    val selection = SingleLiveEvent<Pair<List<RideMatch>, ArrayList<Target>>>()
    val locations = SingleLiveEvent<List<UserLocation>>()
    val matchedPassengers = SingleLiveEvent<List<MatchedPassengerItem>>()
    val trip = SingleLiveEvent<Trip>()
    val editTripVisible = SingleLiveEvent<Boolean>()
    var pendingPassengers: List<MatchedPassengerItem>? = null

    init {
        loading.value = false
        selectedRows.value = ArrayList<Target>()
    }

    /**
     * Example with MAX_PAGE_SIZE 5 and 12 pending: the first call shows 5 and keeps 7, and the
     * next call shows 5 and keeps 2. The third call shows the last 2 and leaves an empty list, so
     * a fourth call fetches from the network.
     */
    fun loadNextPage(tripId: Int, offset: Int = 0, pageSize: Int = 1) {
        pendingPassengers?.let {
            if (it.isNotEmpty()) {
                val passengers = ArrayList<MatchedPassengerItem>()
                // Keeps only the PASSENGER items already shown and drops the old SHOW_MORE row, so
                // at most one ends the list. This throws if matchedPassengers has no value.
                val prevPassenger = matchedPassengers.value!!.filter { item -> item.type == PassengerItemType.PASSENGER }
                passengers.addAll(prevPassenger)

                if (it.size > MAX_PAGE_SIZE) {
                    val fivePassengers = it.subList(0, MAX_PAGE_SIZE)
                    passengers.addAll(fivePassengers)
                    pendingPassengers = it.subList(MAX_PAGE_SIZE, it.size)
                    passengers.add(MatchedPassengerItem(PassengerItemType.SHOW_MORE, null))
                } else {
                    passengers.addAll(pendingPassengers!!)
                    pendingPassengers = ArrayList()
                }
                matchedPassengers.value = passengers
                return
            }
        }

        fetchPassengers(tripId, offset, pageSize)
    }

    fun fetchTripMatches(trip: Trip) {
        loading.value = true
        val call = api.findOrCreateTrip(trip)
        call.enqueue(TripInfoCallback(this))
    }

    fun requestPassengers(passengersRequest: PassengersRequest, tripId: Int) {
        val call = api.requestPassengers(tripId, passengersRequest)
        call.enqueue(SimpleResponseCallback(this))
    }

    /**
     * Points go out in this order: the sources of the selected rows, then their destinations, then
     * the source and destination of list[position]. If that row is already selected, its two
     * points appear twice. This throws if position is outside the list.
     */
    fun updateSelection(position: Int, list: List<RideMatch>) {
        val selectedRows = list.filter { it.isSelected }
        val locationsToUpdate = selectedRows.map { it.source }.toMutableList()
        locationsToUpdate.addAll(selectedRows.map { it.destination })
        locationsToUpdate.add(list[position].source)
        locationsToUpdate.add(list[position].destination)
        locations.value = locationsToUpdate

        val selectedAndCurrentRows = selectedRows.toMutableList()
        selectedAndCurrentRows.add(list[position])
        // The stored target list is emptied before being passed along, so observers receive it
        // empty.
        this.selectedRows.value!!.clear()
        this.selection.value = Pair(selectedAndCurrentRows, this.selectedRows.value!!)
    }

    private fun fetchPassengers(offset: Int, page: Int, pageSize: Int) {
        loading.value = true
        val call = api.getMatchedPassengers(offset, page, pageSize)
        call.enqueue(PassengersCallback(this))
    }

    companion object {
        // Passengers shown per page before the "show more" item
        private const val MAX_PAGE_SIZE = 5
    }
}
