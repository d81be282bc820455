/*
 * Gson wrapper that unpacks the "user_profile" key. userProfile is a read-only alias of the
 * mutable profile field.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import com.symerex.raye7fen.data.model2.UserProfile
import java.io.Serializable

data class UserProfileResponse(

    @SerializedName("user_profile") var profile:UserProfile?

):Serializable {
    val userProfile: UserProfile?
        get() = profile
}
