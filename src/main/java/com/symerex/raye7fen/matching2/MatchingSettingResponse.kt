/*
 * Gson-decoded setting state, where type and until are nullable and until stays an unparsed
 * string.
 */
package com.symerex.raye7fen.matching2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchingSettingResponse(
    @SerializedName("type")
    var type: MatchingType?,
    @SerializedName("value")
    var value: Boolean,
    @SerializedName("until")
    var until: String?
) : Serializable
