/*
 * Setting kinds, which Gson maps to the JSON strings notification and hide_phone.
 */
package com.symerex.raye7fen.matching2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class MatchingType : Serializable {
    @SerializedName("notification")
    NOTIFICATION,

    @SerializedName("hide_phone")
    HIDE_PHONE
}
