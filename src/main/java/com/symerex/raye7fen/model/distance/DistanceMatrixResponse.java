/*
 * Gson root of a distance-matrix response: an overall status, the origin and destination address
 * lists, and rows, where each row holds DistanceElement cells. Callers can read the status and the
 * rows.
 */
package com.symerex.raye7fen.model.distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistanceMatrixResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("destination_addresses")
    @Expose
    private List<String> destinationAddresses = null;
    @SerializedName("origin_addresses")
    @Expose
    private List<String> originAddresses = null;
    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("rows")
    @Expose
    private List<DistanceRow> rows = null;

    public List<DistanceRow> getRows() {
        return rows;
    }

    public String getStatus() {
        return status;
    }
}
