/*
 * Driver details attached to an invitation: image, names and seen status; every field is nullable
 * and mutable, so absent JSON keys stay null.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotifiedDriver(
    @SerializedName("personal_image") var personalImage: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("seen_status") var seenStatus: InvitationStatus? = null
) : Serializable
