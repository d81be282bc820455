/*
 * Wraps one DeliveryStatus under JSON key "status" for NotificationStatusRequest.
 */
package com.symerex.raye7fen.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationStatus(
    @SerializedName("status") val status: DeliveryStatus
) : Serializable
