/*
 * Sends a TripStatusRequest nested under the trip_pickup_request JSON key.
 */
package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName

class CancelInvitationRequest(
    @SerializedName("trip_pickup_request")
    val cancelInvitation: TripStatusRequest
)
