/*
 * Gson model of one duration entry, a "text" label paired with an integer "value"; it has no
 * accessors.
 */
package com.symerex.raye7fen.model.distance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Duration {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private int value;

}
