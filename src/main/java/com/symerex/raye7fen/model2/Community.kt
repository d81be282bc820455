/*
 * Gson-mapped community summary with a name, a visibility flag, user counts and a public flag.
 * JvmName renames the getter for visible to isVisible for JVM callers.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Community(

    @SerializedName("name") var name:String?,
    @SerializedName("visible") @get:JvmName("isVisible") var visible:Boolean,
    @SerializedName("user_number") var userNumber:Int,
    @SerializedName("community_unlocked_users_number") var communityUnlockedNumber:Int,
    @SerializedName("public") var isPublic:Boolean

):Serializable
