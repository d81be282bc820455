/*
 * Gson container for the settings array, read through the settings getter.
 */
package com.symerex.raye7fen.matching2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchingSettings(
    @SerializedName("settings")
    var matchingSettings: List<MatchingSettingResponse>?
) : Serializable {
    /**
     * Read-only alias that returns matchingSettings as is, including null.
     */
    val settings: List<MatchingSettingResponse>?
        get() = matchingSettings
}
