/*
 * Runs queued location work in the background and posts one position to the backend per work item.
 * LocationResult is extracted from the intent extras copied by the receiver, and only the first
 * location is turned into a LocationTrackingRequest. The result is sent asynchronously, and its
 * response or failure is discarded.
 */
package com.symerex.raye7fen.location

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.core.app.JobIntentService
import com.google.android.gms.location.LocationResult
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.model.trip.LocationTracking
import com.symerex.raye7fen.model.trip.LocationTrackingRequest
import com.symerex.raye7fen.network.BackEndApi
import com.symerex.raye7fen.network.WebServiceClient

class LocationUpdatesIntentService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {

        // When extractResult(intent) returns null, the work item is ignored and nothing is posted.
        val result = LocationResult.extractResult(intent)
        if (result != null) {
            // A batch may hold several locations because of the maximum wait time, yet only index
            // 0 is sent and the rest are dropped.
            val locations: List<Location> = result.locations
            SharedPrefs.getInstance(this)
            val apiService = WebServiceClient.getClient().create(BackEndApi::class.java)
            val longitude = locations[0].longitude
            val latitude = locations[0].latitude
            val locationTracking =
                LocationTracking(longitude, latitude)
            val locationTrackingRequest =
                LocationTrackingRequest(locationTracking)
            // The call runs asynchronously; SilentVoidCallback discards both the response and any
            // failure, so no retry happens.
            apiService.postTrackingLocation(locationTrackingRequest)
                .enqueue(SilentVoidCallback())
        }

    }

    companion object {

        const val ACTION_PROCESS_UPDATES = "com.symerex.raye7fen.location.action.PROCESS_UPDATES"
        /**
         * JobIntentService requires the same job ID for every enqueue of this service class.
         */
        private const val JOB_ID = 101

        fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, LocationUpdatesIntentService::class.java, JOB_ID, work)
        }
    }
}
