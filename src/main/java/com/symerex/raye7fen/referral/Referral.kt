/*
 * Serializable Gson model that holds a referral code under referral_code.
 */
package com.symerex.raye7fen.referral

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Referral(
    @SerializedName("referral_code")
    val referralCode: String
) : Serializable
