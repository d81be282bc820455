/*
 * Gson model of a subscription record with an id, an approval flag, a proof string, a message and
 * a nested Community; only the id, the proof and the approval flag can be read.
 */
package com.symerex.raye7fen.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("approved")
    @Expose
    private boolean approved;
    @SerializedName("subscription_proof")
    @Expose
    private String subscriptionProof;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Community declares no fields, so Gson ignores any keys inside this nested object.
     */
    @SerializedName("community")
    @Expose
    private Community community;

    public int getId() {
        return id;
    }

    public String getSubscriptionProof() {
        return subscriptionProof;
    }

    public boolean isApproved() {
        return approved;
    }
}
