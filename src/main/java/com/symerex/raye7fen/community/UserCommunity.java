/*
 * Gson model of one community entry with a name, a category, a user count and the user's
 * Subscription; only the subscription has a getter.
 */
package com.symerex.raye7fen.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCommunity {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("number_of_users")
    @Expose
    private int numberOfUsers;

    /**
     * Package-private, unlike the other fields, so code in this package can read it directly.
     */
    @SerializedName("subscription")
    @Expose
    Subscription subscription;

    public Subscription getSubscription() {
        return subscription;
    }

}
