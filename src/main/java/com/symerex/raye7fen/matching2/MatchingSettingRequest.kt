/*
 * Wraps one MatchingSetting under the JSON key matching_setting for Gson serialization.
 */
package com.symerex.raye7fen.matching2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchingSettingRequest(
    @SerializedName("matching_setting")
    val matchingSetting: MatchingSetting
) : Serializable
