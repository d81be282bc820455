/*
 * GCM push shape that, through GcmData, puts NotificationData under data.data in the JSON.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PNGcm(
        @SerializedName("data")
        val data: GcmData
) : Serializable
