/*
 * Named coordinate pair. Every parameter has a default, so a no-arg constructor exists, and Gson
 * keeps the empty name and zero coordinates when a key is missing.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserLocation(

    @SerializedName("name") val name:String? = "",
    @SerializedName("latitude") val latitude:Double = 0.0,
    @SerializedName("longitude") val longitude:Double = 0.0

):Serializable
