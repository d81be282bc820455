/*
 * Nests a Referral under the referral key for a Gson request body.
 */
package com.symerex.raye7fen.referral

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReferralRequest(
    @SerializedName("referral")
    val referral: Referral
) : Serializable
