/*
 * Gson model of a passenger pickup inside a ride, with an id, a departure time range, flags, a
 * trip type, points, the passenger's profile and Origin and Destination points. Only the id, the
 * passenger, the source and the destination have getters, and Ride holds these as its pickups and
 * invited pickups.
 */
package com.symerex.raye7fen.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.matching.Destination;
import com.symerex.raye7fen.matching.Origin;
import com.symerex.raye7fen.model2.UserProfile;

public class Pickup {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Departure times stay raw strings, and nothing here parses them.
     */
    @SerializedName("departure_time_from")
    @Expose
    private String departureTimeFrom;
    @SerializedName("departure_time_to")
    @Expose
    private String departureTimeTo;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("old_id")
    @Expose
    private int oldId;
    /**
     * An int, unlike the boolean flags around it, and Ride declares it the same way.
     */
    @SerializedName("got_matched")
    @Expose
    private int gotMatched;
    /**
     * Raw trip type string that, unlike in PickupDetails and Ride, is never converted to a period
     * here.
     */
    @SerializedName("trip_type")
    @Expose
    private String tripType;
    @SerializedName("points")
    @Expose
    private int points;
    @SerializedName("no_time_range")
    @Expose
    private boolean noTimeRange;
    @SerializedName("picked")
    @Expose
    private boolean picked;

    @SerializedName("passenger")
    @Expose
    private UserProfile passenger;
    @SerializedName("source")
    @Expose
    private Origin source;
    @SerializedName("destination")
    @Expose
    private Destination destination;

    public Destination getDestination() {
        return destination;
    }

    public int getId() {
        return id;
    }

    public UserProfile getPassenger() {
        return passenger;
    }

    public Origin getSource() {
        return source;
    }

}
