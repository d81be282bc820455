/*
 * Name and email of an invited user, both declared as non-null Kotlin types and mapped by Gson.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitedUserData(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String
): Serializable
