/*
 * Gson-mapped user profile record that implements Serializable, so it can go through Java object
 * serialization. The is-prefixed properties expose the two verification flags under Boolean-style
 * names.
 */
package com.symerex.raye7fen.data.model2

import com.google.gson.annotations.SerializedName
import com.symerex.raye7fen.model2.TripMode
import java.io.Serializable

data class UserProfile(

    @SerializedName("name") var name:String?,
    @SerializedName("profile_picture") var profilePicture:String?,

    @SerializedName("from") var from:String?,
    @SerializedName("to") var to:String?,

    @SerializedName("kilos") var kilos:Int,
    @SerializedName("phone_verified") var phoneVerified:Boolean,
    @SerializedName("facebook_verified") var facebookVerified:Boolean,
    @SerializedName("verified_by") var verifiedBy:String?,
    @SerializedName("rating") var rating:Float?,
    @SerializedName("mode") var mode:TripMode?

):Serializable {
    /**
     * Reads the same field as phoneVerified, so setting phoneVerified changes what this returns.
     */
    val isPhoneVerified: Boolean
        get() = phoneVerified
    val isFacebookVerified: Boolean
        get() = facebookVerified
}
