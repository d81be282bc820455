/*
 * Puts NotificationData under a data key, and PNGcm nests this once more under data.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GcmData(
        @SerializedName("data")
        val data: NotificationData
) : Serializable
