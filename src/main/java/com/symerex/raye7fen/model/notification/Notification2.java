/*
 * Serializable Gson model of a notification that carries a type string, a pickup id and payloads
 * for pickup details, a trip and an edited trip. The type and the pickup id can be set in code as
 * well as read, and the edited trip is the only payload with a getter.
 */
package com.symerex.raye7fen.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.model.schedule.Trip;

import java.io.Serializable;

public class Notification2 implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("pickup_id")
    @Expose
    private int pickupId;
    /**
     * Java serialization of a notification also serializes these nested objects, so whatever is
     * stored here must be Serializable.
     */
    @SerializedName("pickup")
    @Expose
    private PickupDetails pickup;
    @SerializedName("trip")
    @Expose
    private Trip trip;
    @SerializedName("trip_edited")
    @Expose
    private Trip tripEdited;


    public void setType(String type) {
        this.type = type;
    }

    public Trip getTripEdited() {
        return tripEdited;
    }

    public String getType() {
        return type;
    }

    public int getPickupId() {
        return pickupId;
    }

    public void setPickupId(int pickupId) {
        this.pickupId = pickupId;
    }
}
