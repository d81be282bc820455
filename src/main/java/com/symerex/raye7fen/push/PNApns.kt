/*
 * APNs push shape, with an aps block for the visible alert and the shared NotificationData under
 * data.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PNApns(
        @SerializedName("aps")
        val aps: APS,
        @SerializedName("data")
        val data: NotificationData

) : Serializable
