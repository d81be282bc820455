/*
 * Kinds of notification events; without @SerializedName, Gson reads and writes the constant names,
 * such as END_TRIP, unchanged.
 */
package com.symerex.raye7fen.notification

import java.io.Serializable

enum class NotificationType : Serializable {
    AUTO_ADD_POINTS,
    REFERRER_CONGRATS,
    PASSENGER_ACCEPT_INVITATION,
    PASSENGER_VIEW_INVITATION,
    ADD_PASSENGER,
    NAVIGATE_DRIVER,
    PASSENGER_ACCEPTED,
    END_TRIP
}
