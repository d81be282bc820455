/*
 * Gson wrapper for a body whose "pickup" object becomes PickupDetails; the setter lets code build
 * the wrapper itself.
 */
package com.symerex.raye7fen.model.pickup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupHolder {

    @SerializedName("pickup")
    @Expose
    private PickupDetails pickup;

    public PickupDetails getPickup() {
        return pickup;
    }

    public void setPickup(PickupDetails pickup) {
        this.pickup = pickup;
    }
}
