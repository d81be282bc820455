package com.symerex.raye7fen.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps the "user" object of a JSON response.
 */
public class UserHolder {
    /**
     * Public and also returned by getUser; null when the response has no "user" key.
     */
    @SerializedName("user")
    @Expose
    public UserProfile user;

    public UserProfile getUser() {
        return user;
    }
}
