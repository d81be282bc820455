/*
 * Extends UserProfile with a driver's route as Gson reads it from a match reply: source and
 * destination with their area names, a trip id and has_trip flag, and a selection flag with no
 * JSON key of its own.
 */
package com.symerex.raye7fen.matching

import com.google.gson.annotations.SerializedName
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model2.UserProfile

class Driver : UserProfile() {
    @SerializedName("source")
    var source: UserLocation? = null
    @SerializedName("destination")
    var destination: UserLocation? = null
    @SerializedName("source_area")
    var sourceArea: String? = null
    @SerializedName("destination_area")
    var destinationArea: String? = null
    @SerializedName("trip_id")
    var tripId: Int = 0
    @SerializedName("has_trip")
    var isTripFound: Boolean = false

    /**
     * Has no SerializedName, so Gson maps it by its field name; it still counts toward equals and
     * hashCode.
     */
    var isChoosed: Boolean = false

    /** The part of this driver's route shared with the pickup's; null when the reply has none. */
    @SerializedName("overlap_section")
    var overlapSection: List<UserLocation>? = null

    /** The image a driver's map marker shows. */
    val markerData: String get() = personalImageLowQuality

    /**
     * Compares only the seven fields declared above overlapSection; overlapSection and every
     * inherited UserProfile field are ignored, so two drivers can be equal while their profiles
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Driver) return false

        if (source != other.source) return false
        if (destination != other.destination) return false
        if (sourceArea != other.sourceArea) return false
        if (destinationArea != other.destinationArea) return false
        if (tripId != other.tripId) return false
        if (isTripFound != other.isTripFound) return false
        if (isChoosed != other.isChoosed) return false

        return true
    }

    /**
     * Folds the same seven fields as equals with the factor 31, nulls counting as 0 and flags as 1
     * or 0, so equal drivers hash alike.
     */
    override fun hashCode(): Int {
        var result = source?.hashCode() ?: 0
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (sourceArea?.hashCode() ?: 0)
        result = 31 * result + (destinationArea?.hashCode() ?: 0)
        result = 31 * result + tripId
        result = 31 * result + (if (isTripFound) 1 else 0)
        result = 31 * result + (if (isChoosed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Driver(source=$source," +
                " destination=$destination, source_area=$sourceArea," +
                " destination_area=$destinationArea, tripId=$tripId," +
                " hasTrip=$isTripFound, choosed=$isChoosed)"
    }


}
