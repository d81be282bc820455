/*
 * Wraps a MatchingSetting like MatchingSettingRequest, but under the JSON key setting.
 */
package com.symerex.raye7fen.matching2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSettingRequest(
    @SerializedName("setting")
    val matchingSetting: MatchingSetting
) : Serializable {
}
