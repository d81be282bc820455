/*
 * Gson-mapped subscription record: the constructor sets only the id, and status stays null until a
 * JSON response fills it under the "status" key.
 */
package com.symerex.raye7fen.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("status")
    @Expose
    private String status;

    public Subscription(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
