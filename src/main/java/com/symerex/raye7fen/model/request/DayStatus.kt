/*
 * Day states that Gson reads from and writes as the lowercase strings matched, on and off.
 */
package com.symerex.raye7fen.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class DayStatus : Serializable{
    @SerializedName("matched") MATCHED,
    @SerializedName("on") ON,
    @SerializedName("off") OFF
}
