/*
 * Gson model of two integers read from the referee_gift and referral_amount keys.
 */
package com.symerex.raye7fen.referral

import com.google.gson.annotations.SerializedName

data class ReferralValue(
    @SerializedName("referee_gift")
    var refereeGift: Int,
    @SerializedName("referral_amount")
    var referralAmount: Int
)
