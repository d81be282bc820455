/*
 * Pairs a token string and a phone number, keyed token and phone_number.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName

data class UserFacebookToken(
    @SerializedName("token") val token: String,
    @SerializedName("phone_number") val phoneNumber: String
)
