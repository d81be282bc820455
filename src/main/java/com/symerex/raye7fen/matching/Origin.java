/*
 * Gson model of a named geographic point with an id, coordinates and string timestamps; the name,
 * latitude and longitude getters feed Ride.getTrip, which copies them into a UserLocation.
 */
package com.symerex.raye7fen.matching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Origin {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    /**
     * Primitive doubles, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
