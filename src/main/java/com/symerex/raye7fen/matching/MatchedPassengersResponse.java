/*
 * Gson model for a response whose "matched_passengers" array becomes a list of RideMatch; the
 * getter returns null when that key was absent.
 */
package com.symerex.raye7fen.matching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.model2.RideMatch;

import java.util.List;

public class MatchedPassengersResponse {

    @SerializedName("matched_passengers")
    @Expose
    private List<RideMatch> matchedPassengers = null;


    public List<RideMatch> getMatchedPassengers() {
        return matchedPassengers;
    }
}
