/*
 * Wraps InvitedUserData under the "invited_user" key for Gson.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvitedUser(@SerializedName("invited_user") val user: InvitedUserData) : Serializable{

}
