/*
 * Gson-mapped setting that pairs a MatchingType with an on/off value and a number of days.
 */
package com.symerex.raye7fen.matching2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchingSetting(
    @SerializedName("days")
    val days: Int,
    @SerializedName("value")
    val value: Boolean,
    @SerializedName("type")
    val type: MatchingType
) : Serializable {
}
