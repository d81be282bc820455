/*
 * Wraps one LocationTracking under the JSON key tracking_location.
 */
package com.symerex.raye7fen.model.trip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationTrackingRequest(@SerializedName("tracking_location")

                                   val locationTracking: LocationTracking) : Serializable
