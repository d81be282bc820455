/*
 * A longitude and latitude pair, both 0.0 by default, serialized under matching JSON keys.
 */
package com.symerex.raye7fen.model.trip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationTracking(
        @SerializedName("longitude")
        val longitude: Double = 0.0,
        @SerializedName("latitude")
        val latitude: Double = 0.0) : Serializable
