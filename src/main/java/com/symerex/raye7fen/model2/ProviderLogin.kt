/*
 * Plain class, not a data class, so it gets no generated equals or copy. It holds an email, a
 * phone number and a provider name for Gson.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName

class ProviderLogin(
    @SerializedName("email") var email: String,
    @SerializedName("phone_number") var phoneNumber: String,
    @SerializedName("provider") var provider: String
) {
}
