/*
 * Gson wrapper for a response whose trip sits under the "trip" key; getTrip returns null when that
 * key is absent.
 */
package com.symerex.raye7fen.model.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripHolder implements Serializable {
    @SerializedName("trip")
    @Expose
    private Trip trip;

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public Trip getTrip() {
        return trip;
    }
}
