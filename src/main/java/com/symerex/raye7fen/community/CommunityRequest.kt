/*
 * Gson request body pairing a subscription proof string with a type, sent under snake_case keys.
 */
package com.symerex.raye7fen.community

import com.google.gson.annotations.SerializedName

data class CommunityRequest(
        @SerializedName("subscription_proof")
        val subscriptionProof: String,
        @SerializedName("type")
        val type: String
)
