/*
 * Serializable body that sends one TripStatus under the JSON key status.
 */
package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TripStatusRequest(
    @SerializedName("status")
    val status: TripStatus
) : Serializable
