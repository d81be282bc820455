/*
 * Gson model of one cell in a distance matrix: a status string plus a Duration and a Distance, of
 * which only the status can be read.
 */
package com.symerex.raye7fen.model.distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistanceElement {

    public String getStatus() {
        return status;
    }

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("distance")
    @Expose
    private Distance distance;

}
