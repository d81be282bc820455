/*
 * Wraps the fused location provider so that location updates arrive as broadcasts rather than
 * callbacks. The secondary constructor builds a high-accuracy request and a broadcast
 * PendingIntent. That intent targets LocationUpdatesBroadcastReceiver with the process-updates
 * action. startLocationUpdates registers this pair only when fine-location permission is granted,
 * and removeLocationUpdates unregisters using the same PendingIntent. getInstance caches one
 * tracker, so every later call reuses the Context given first.
 */
package com.symerex.raye7fen.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class LocationTracker() {

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Updates are requested every 600000 ms (10 minutes), but may arrive as often as every 7
     * minutes.
     */
    private val UPDATE_INTERVAL_MS: Long = 600000

    // Fastest update interval in milliseconds
    private val FASTEST_INTERVAL_MS: Long = 420000

    /**
     * With a 15-minute maximum wait against a 10-minute interval, the provider may hold back
     * locations and deliver them together in one batch.
     */
    private val MAX_WAIT_TIME_MS: Long = 900000

    private lateinit var context: Context

    private var pendingIntent: PendingIntent? = null

    /**
     * The other methods use context, mLocationRequest and pendingIntent, which only this
     * constructor sets.
     */
    constructor(context: Context) : this() {
        this.context = context
        createLocationRequest()
        pendingIntent = createPendingIntent()
    }

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        mLocationRequest.setInterval(UPDATE_INTERVAL_MS)
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL_MS)
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest.setMaxWaitTime(MAX_WAIT_TIME_MS)
    }

    private fun createPendingIntent(): PendingIntent {

        val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = LocationUpdatesIntentService.ACTION_PROCESS_UPDATES
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent identity each
        // time, which is what removeLocationUpdates must pass to match the registration.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun requestLocationUpdates() {
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, pendingIntent)
        } catch (unlikely: SecurityException) {
            unlikely.printStackTrace()
        }

    }

    fun startLocationUpdates() {
        // Zero is PackageManager.PERMISSION_GRANTED; without the permission the call does nothing
        // and reports nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0)
            requestLocationUpdates()
    }

    fun removeLocationUpdates() {
        try {
            // The client is fetched again here so removal works even if startLocationUpdates never
            // initialised mFusedLocationClient.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            mFusedLocationClient.removeLocationUpdates(pendingIntent)
        } catch (unlikely: SecurityException) {
            unlikely.printStackTrace()
        }

    }

    companion object {

        private var instance: LocationTracker? = null

        /**
         * Only the first call's context is used; contexts passed later are ignored once the
         * instance exists.
         */
        fun getInstance(context: Context): LocationTracker {

            if (instance == null) {
                instance = LocationTracker(context)
            }
            return instance!!
        }

    }
}
