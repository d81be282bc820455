/*
 * Serializable Gson model of a pickup with its id, time, trip type, status, points, cost,
 * locations, areas, driver, request subscription and notified drivers. The status travels as a
 * lowercase string and is converted to and from PickupStatus. The trip type string is converted to
 * and from Trip.TripPeriod. Source and destination are each held under two keys, and their getters
 * prefer the plain key.
 */
package com.symerex.raye7fen.model.pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.model.request.Subscription;
import com.symerex.raye7fen.model.schedule.Trip;
import com.symerex.raye7fen.model2.UserLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PickupDetails implements Serializable {

    public PickupDetails() {
    }


    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Stores the enum name in lower case, so ENDED becomes "ended", and getStatusEnum upper-cases
     * it back; a null argument throws NullPointerException.
     */
    public void setStatus(PickupStatus status) {
        this.status = status.toString().toLowerCase(Locale.ROOT);
    }

    public PickupStatus getStatus() {
        return getStatusEnum();
    }

    /**
     * Constant names must match the upper-cased status strings, and any other string makes
     * getStatusEnum return null.
     */
    public enum PickupStatus {
        STARTED, ENDED, PENDING
    }

    @SerializedName("trip_type")
    @Expose
    private String tripType;

    public void setDepartureTimeFrom(String departureTimeFrom) {
        this.departureTimeFrom = departureTimeFrom;
    }

    public String getDepartureTimeFrom() {
        return departureTimeFrom;
    }

    @SerializedName("points")
    @Expose
    private int points;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("factor")
    @Expose
    private double factor;
    @SerializedName("passenger_id")
    @Expose
    private int passengerId;
    @SerializedName("picked")
    @Expose
    private boolean picked;
    @SerializedName("departure_time_from")
    @Expose
    private String departureTimeFrom;

    @SerializedName("source_attributes")
    private UserLocation sourceAttributes;
    @SerializedName("destination_attributes")
    private UserLocation destinationAttributes;

    @SerializedName("source")
    private UserLocation source;
    @SerializedName("destination")
    private UserLocation destination;

    // Sets both the plain and the "_attributes" field so either key is serialized
    public void setDestination(UserLocation destination) {
        this.destination = destination;
        this.destinationAttributes = destination;
    }

    public void setSource(UserLocation source) {
        this.source = source;
        this.sourceAttributes = source;
    }

    /**
     * An empty string, not null, for objects built in code or when the key is missing from the
     * JSON.
     */
    @SerializedName("source_area")
    @Expose
    private String sourceArea = "";
    @SerializedName("destination_area")
    @Expose
    private String destinationArea = "";
    @SerializedName("cost")
    @Expose
    private float cost;

    @SerializedName("driver")
    @Expose
    private Driver driver;

    @SerializedName("trip_pickup_request")
    @Expose
    private Subscription tripPickupRequest;

    @SerializedName("notified_drivers")
    @Expose
    private List<NotifiedDriver> notifiedDrivers;


    /**
     * Prefers destination and falls back to destinationAttributes, so JSON that carries only
     * destination_attributes still yields a location; returns null if neither is set.
     */
    public UserLocation getDestination() {
        if (destination != null)
            return destination;
        else
            return destinationAttributes;
    }

    public String getDestinationArea() {
        return destinationArea;
    }

    public Driver getDriver() {
        return driver;
    }

    public double getFactor() {
        return factor;
    }

    public int getId() {
        return id;
    }

    /**
     * Never returns null, but when the list is null the fresh empty list is not stored, so
     * additions to it are lost.
     */
    public List<NotifiedDriver> getNotifiedDrivers() {
        if (notifiedDrivers == null)
            return new ArrayList<>();
        return notifiedDrivers;
    }

    public int getPoints() {
        return points;
    }

    public UserLocation getSource() {
        if (source != null)
            return source;
        else
            return sourceAttributes;
    }
    public String getSourceArea() {
        return sourceArea;
    }

    /**
     * Upper-cases the stored string and matches it by name, so "started" gives STARTED; a null
     * status returns null, and an unknown name also returns null after its stack trace is printed.
     */
    public PickupStatus getStatusEnum() {
        try {
            if (status != null)
                return PickupStatus.valueOf(status.toUpperCase(Locale.ROOT));
        } catch (NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Subscription getTripPickupRequest() {
        return tripPickupRequest;
    }

    /**
     * Requires tripType to be set by JSON, by the five-argument constructor or by setShift;
     * "work_to_home" gives EVENING and any other value gives MORNING.
     */
    public Trip.TripPeriod getShift() {
        if (tripType.equals("work_to_home"))
            return Trip.TripPeriod.EVENING;
        return Trip.TripPeriod.MORNING;
    }

    public boolean isPicked() {
        return picked;
    }

    public String getTime() {
        return time;
    }

    /**
     * Builds a pickup in code; MORNING becomes "home_to_work", and any other shift, null included,
     * becomes "work_to_home".
     */
    public PickupDetails(int id, String time, Trip.TripPeriod shift, Driver driver, Subscription tripPickupRequest) {
        this.id = id;
        this.time = time;
        if (shift == Trip.TripPeriod.MORNING)
            this.tripType = "home_to_work";
        else
            this.tripType = "work_to_home";
        this.driver = driver;
        this.tripPickupRequest = tripPickupRequest;
    }

    /**
     * Uses the same mapping as the constructor, so getShift returns MORNING or EVENING exactly as
     * it was set here.
     */
    public void setShift(Trip.TripPeriod shift) {
        if (shift == Trip.TripPeriod.MORNING)
            this.tripType = "home_to_work";
        else
            this.tripType = "work_to_home";
    }

    public float getCost() {
        return cost;
    }
}
