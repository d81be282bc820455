/*
 * Holds the matched-drivers screen state as single-shot live events and starts two backend calls
 * for the pickup passed in. requestDrivers sends a driver request and reports through
 * VoidResponseCallback into pickupScheduled. schedulePickup fetches matched drivers and reports
 * through DriversResponseCallback into driversAndRoutes, tripResponse and driversResponse. Both
 * calls set loading to true, and each callback clears it.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.matching.MatchedDrivers
import com.symerex.raye7fen.model.pickup.DriversRequest
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.network.BackEndApi
import com.squareup.picasso.Target

open class MatchedDriversViewModel(private val sharedPrefs: AppPreferences,
                                   private val api: BackEndApi,
                                   private val pickup: PickupDetails) : ViewModel() {

    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val message: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Marker targets list. Init sets it to empty so that readers which force-unwrap it, here and
     * in DriversResponseCallback, do not fail at start.
     */
    val drivers: SingleLiveEvent<ArrayList<Target>> = SingleLiveEvent()
    val driversAndRoutes: SingleLiveEvent<Pair<MatchedDrivers, ArrayList<Target>>> = SingleLiveEvent()
    val tripResponse: SingleLiveEvent<MatchedDrivers> = SingleLiveEvent()
    val driversResponse: SingleLiveEvent<MatchedDrivers> = SingleLiveEvent()
    val pickupScheduled: SingleLiveEvent<Boolean> = SingleLiveEvent()

    init {
        loading.value = false
        drivers.value = ArrayList()
    }

    fun requestDrivers(driversRequest: DriversRequest) {
        loading.value = true

        api.requestDrivers(pickup.id, driversRequest).enqueue(VoidResponseCallback(this))
    }

    /** Pairs the found drivers with the route points, as driversAndRoutes carries them. */
    fun getDriversRoutes(matchedDrivers: MatchedDrivers) {
        driversAndRoutes.value = Pair(matchedDrivers, drivers.value!!)
    }

    fun schedulePickup() {
        loading.value = true

        api.getMatchedDrivers(pickup.id).enqueue(DriversResponseCallback(this))
    }

}
