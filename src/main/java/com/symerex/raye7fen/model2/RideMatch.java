/*
 * Matched rider record: a UserProfile plus the match details Gson fills from JSON, such as areas,
 * locations, pickup time and points. rated and archived are client-side flags with no JSON key
 * name, each starting false.
 */
package com.symerex.raye7fen.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Inherits the "id" key from UserProfile as userId, so getId here is the matched user's id.
 */
public class RideMatch extends UserProfile implements Serializable {
    @SerializedName("source_area")
    @Expose
    private String sourceArea;

    @SerializedName("source")
    @Expose
    private UserLocation source;

    @SerializedName("destination_area")
    @Expose
    private String destinationArea;

    @SerializedName("destination")
    @Expose
    private UserLocation destination;

    @SerializedName("last_seen")
    @Expose
    private String lastSeen;

    /**
     * Primitive like pickup_id and factor below, so a missing key reads as zero rather than null.
     */
    @SerializedName("points")
    @Expose
    private int points;

    @SerializedName("pickup_time")
    @Expose
    private String pickupTime;

    @SerializedName("matching_tag")
    @Expose
    private String matchingTag;

    /**
     * Boxed, so it is null when the JSON omits "has_pickup".
     */
    @SerializedName("has_pickup")
    @Expose
    private Boolean hasPickup;

    @SerializedName("pickup_id")
    @Expose
    private int pickupId;

    @SerializedName("factor")
    @Expose
    private double factor;

    private Boolean rated = false;

    /**
     * setArchived must get a non-null value, since isSelected unboxes this field.
     */
    private Boolean archived = false;

    public Boolean getRated() {
        return rated;
    }

    public UserLocation getDestination() {
        return destination;
    }

    public String getDestinationArea() {
        return destinationArea;
    }

    public Boolean getHasPickup() {
        return hasPickup;
    }

    public Boolean getArchived() {
        return archived;
    }

    public String getMatchingTag() {
        return matchingTag;
    }

    public int getPoints() {
        return points;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public UserLocation getSource() {
        return source;
    }

    public String getSourceArea() {
        return sourceArea;
    }

    public void setRated(Boolean rated) {
        this.rated = rated;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    /** Whether the card is selected: the matched-passengers screen keeps that in archived. */
    public boolean isSelected() {
        return archived;
    }

    public int getPickupId() {
        return pickupId;
    }
}
