/*
 * Request body reporting a notification's delivery status; for example, DELIVERED serializes as
 * {"notifications_log":{"status":"delivered"}}.
 */
package com.symerex.raye7fen.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationStatusRequest(
    @SerializedName("notifications_log") val notificationStatus: NotificationStatus
) : Serializable {
    override fun toString(): String {
        return "NotificationStatusReqeust(notificationStatus=$notificationStatus)"
    }
}
