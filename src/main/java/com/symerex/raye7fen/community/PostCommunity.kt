/*
 * Wraps a CommunityRequest under the community_subscription key, so its two fields appear one
 * level down.
 */
package com.symerex.raye7fen.community

import com.google.gson.annotations.SerializedName

data class PostCommunity(
        @SerializedName("community_subscription")
        val communitySubscription: CommunityRequest
)
