/*
 * Gson model of one matrix row, a list of DistanceElement cells under "elements" that is null when
 * the key is absent.
 */
package com.symerex.raye7fen.model.distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistanceRow {

    @SerializedName("elements")
    @Expose
    private List<DistanceElement> elements = null;

    public List<DistanceElement> getElements() {
        return elements;
    }

}
