/*
 * Gson model of a response body whose "user_communities" array is bound to a list of UserCommunity
 * entries; the getter returns null when that key is absent.
 */
package com.symerex.raye7fen.community;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunitiesResponse {

    @SerializedName("user_communities")
    @Expose
    private List<UserCommunity> communities = null;

    public List<UserCommunity> getCommunities() {
        return communities;
    }

}
