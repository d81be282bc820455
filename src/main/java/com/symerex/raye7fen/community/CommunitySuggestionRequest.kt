/*
 * Wraps one CommunitySuggestion under the community_suggestion key, so the JSON nests it one level
 * deep.
 */
package com.symerex.raye7fen.community

import com.google.gson.annotations.SerializedName

data class CommunitySuggestionRequest(
        @SerializedName("community_suggestion")
        val communitySuggestion: CommunitySuggestion
)
