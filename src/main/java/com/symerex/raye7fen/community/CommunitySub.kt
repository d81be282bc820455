/*
 * Gson wrapper that holds an optional Subscription under the community_subscription key and
 * defaults to null.
 */
package com.symerex.raye7fen.community

import com.google.gson.annotations.SerializedName

data class CommunitySub(
        @SerializedName("community_subscription")
        var communitySubscription: Subscription? = null
)
