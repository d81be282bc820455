/*
 * Scheduled trip exchanged as JSON through Gson. Status and trip type are kept as lowercase wire
 * strings, which the getters turn into TripStatus and TripPeriod and the setters turn back.
 * setSource and setDestination write each location under two JSON keys at once, and getPassengers
 * never returns null.
 */
package com.symerex.raye7fen.model.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.model2.UserLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Trip implements Serializable {

    @SerializedName("id")
    @Expose
    private int tripId;
    @SerializedName("driver_id")
    @Expose
    private int driverId;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("seats")
    @Expose
    private int seats;
    @SerializedName("matching_time")
    @Expose
    private String matchingTime;
    @SerializedName("source")
    @Expose
    private UserLocation source;
    @SerializedName("destination")
    @Expose
    private UserLocation destination;
    @SerializedName("source_attributes")
    @Expose
    private UserLocation sourceAttributes;
    @SerializedName("destination_attributes")
    @Expose
    private UserLocation destinationAttributes;
    @SerializedName("passengers")
    @Expose
    private List<PassengerRequest> passengers = null;
    /**
     * Gson builds Trip with its no-arg constructor, so when the key is missing this stays the
     * empty string.
     */
    @SerializedName("source_area")
    @Expose
    private String sourceArea = "";
    @SerializedName("destination_area")
    @Expose
    private String destinationArea = "";
    @SerializedName("departure_time_from")
    @Expose
    private String departureTimeFrom;
    @SerializedName("trip_type")
    @Expose
    private String tripType;

    public Trip() {
    }

    public String getMatchingTime() {
        return matchingTime;
    }

    public TripStatus getStatus() {
        return getStatusValue();
    }

    public TripPeriod getTripType() {
        return getPeriod();
    }

    public void setMatchingTime(String matchingTime) {
        this.matchingTime = matchingTime;
    }

    /**
     * Both fields point to one object, so a later change to it shows under both keys when
     * serialized.
     */
    public void setSource(UserLocation source) {
        this.source = source;
        this.sourceAttributes = source;
    }

    public int getId() {
        return tripId;
    }

    public String getTime() {
        return time;
    }

    /**
     * A null list yields a new empty list that is not stored, so adding to the result changes
     * nothing in the trip; use setPassengers to attach one.
     */
    public List<PassengerRequest> getPassengers() {
        if (passengers == null)
            return new ArrayList<>();

        return passengers;
    }

    public int getSeats() {
        return seats;
    }

    public UserLocation getSource() {
        return source;
    }

    public String getSourceArea() {
        return sourceArea;
    }

    /**
     * Upper-cases the stored string to match an enum name, e.g. "pending" gives PENDING. Null
     * gives null, and a string matching no constant makes valueOf throw IllegalArgumentException.
     */
    public TripStatus getStatusValue() {
        if (status != null)
            return TripStatus.valueOf(status.toUpperCase(Locale.ROOT));

        return null;
    }

    /**
     * tripType must already be set, by JSON, the two-argument constructor or setPeriod. Only
     * "work_to_home" maps to EVENING; any other string, including "home_to_work", gives MORNING.
     */
    public TripPeriod getPeriod() {
        if (tripType.equals("work_to_home")) {
            return TripPeriod.EVENING;
        } else {
            return TripPeriod.MORNING;
        }
    }

    public UserLocation getDestination() {
        return destination;
    }

    public void setDestination(UserLocation destination) {
        this.destination = destination;
        this.destinationAttributes = destination;
    }

    public String getDestinationArea() {
        return destinationArea;
    }

    public Trip(String departureTimeFrom, TripPeriod period) {
        this.departureTimeFrom = departureTimeFrom;
        if (period == TripPeriod.MORNING) {
            tripType = "home_to_work";
        } else {
            tripType = "work_to_home";
        }
    }

    /**
     * status must be non-null; e.g. STARTED is stored as "started", which getStatusValue turns
     * back into STARTED.
     */
    public void setStatus(TripStatus status) {
        this.status = status.toString().toLowerCase(Locale.ROOT);
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setPeriod(TripPeriod period) {
        tripType = period == TripPeriod.MORNING ? "home_to_work" : "work_to_home";
    }

    public void setPassengers(List<PassengerRequest> passengers) {
        this.passengers = passengers;
    }

    public enum TripPeriod {
        MORNING, EVENING
    }

    public enum TripStatus {
        STARTED, ENDED, PENDING
    }

}
