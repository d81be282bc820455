/*
 * Gson model of a driver's ride with an id, a matching time, seats, points, a status, the driver's
 * profile, Origin and Destination points, an edited Trip, and lists of pickups and invited
 * pickups. getTrip converts the ride into a schedule Trip, and the other getters return fields
 * exactly as deserialized.
 */
package com.symerex.raye7fen.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.matching.Destination;
import com.symerex.raye7fen.matching.Origin;
import com.symerex.raye7fen.model.schedule.Trip;
import com.symerex.raye7fen.model2.UserLocation;
import com.symerex.raye7fen.model2.UserProfile;

import java.util.List;

public class Ride {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("matching_time")
    @Expose
    private String matchingTime;
    @SerializedName("seats")
    @Expose
    private int seats;
    @SerializedName("points")
    @Expose
    private int points;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    @SerializedName("tripable_id")
    @Expose
    private int tripableId;
    @SerializedName("tripable_type")
    @Expose
    private String tripableType;
    @SerializedName("old_id")
    @Expose
    private int oldId;
    @SerializedName("got_matched")
    @Expose
    private int gotMatched;
    @SerializedName("trip_type")
    @Expose
    private String tripType;
    /**
     * An integer code here, whereas PickupDetails keeps its status as a string.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("driver")
    @Expose
    private UserProfile driver;
    @SerializedName("source")
    @Expose
    private Origin source;
    @SerializedName("destination")
    @Expose
    private Destination destination;
    @SerializedName("trip_edited")
    @Expose
    private Trip tripEdited;
    @SerializedName("pickups")
    @Expose
    private List<Pickup> pickups = null;
    @SerializedName("invited_pickups")
    @Expose
    private List<Pickup> invitedPickups = null;

    public Destination getDestination() {
        return destination;
    }

    public UserProfile getDriver() {
        return driver;
    }

    /**
     * Null, not empty, when the key is absent, because the field starts null.
     */
    public List<Pickup> getInvitedPickups() {
        return invitedPickups;
    }

    /**
     * Null, not empty, when the key is absent, because the field starts null.
     */
    public List<Pickup> getPickups() {
        return pickups;
    }

    public Origin getSource() {
        return source;
    }

    public Trip getTripEdited() {
        return tripEdited;
    }

    /**
     * This ride as a schedule Trip, built from its own source, destination and trip type
     * ("work_to_home" is the evening trip, as in Trip.setPeriod).
     */
    public Trip getTrip() {
        // Requires source and destination to be non-null, or the calls below throw
        // NullPointerException.
        Trip trip = new Trip();
        // Builds new UserLocation objects from the name and coordinates, so later edits to the
        // trip's locations do not touch this ride's Origin or Destination.
        trip.setSource(new UserLocation(source.getName(), source.getLatitude(), source.getLongitude()));
        trip.setDestination(new UserLocation(destination.getName(), destination.getLatitude(), destination.getLongitude()));
        // The comparison starts from the constant, so a null tripType gives MORNING instead of
        // throwing, and "home_to_work" also gives MORNING.
        trip.setPeriod("work_to_home".equals(tripType) ? Trip.TripPeriod.EVENING : Trip.TripPeriod.MORNING);
        return trip;
    }
}
