/*
 * Gson model of a driver that extends UserProfile with a trip id and time, from and to areas, an
 * fb_friend flag and a UserConversation. The areas and the trip time have setters, so the trip
 * summary can be filled in code.
 */
package com.symerex.raye7fen.model.pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.model.schedule.UserConversation;
import com.symerex.raye7fen.model2.UserProfile;

public class Driver extends UserProfile {

    @SerializedName("trip_id")
    private int tripId;
    @SerializedName("trip_time")
    private String tripTime;

    @SerializedName("from_area")
    private String fromArea;

    @SerializedName("to_area")
    private String toArea;

    @SerializedName("fb_friend")
    @Expose
    private boolean fbFriend;

    @SerializedName("user_conversation")
    @Expose
    private UserConversation userConversation;


    public String getFromArea() {
        return fromArea;
    }

    public String getToArea() {
        return toArea;
    }

    public int getTripId() {
        return tripId;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }
}
