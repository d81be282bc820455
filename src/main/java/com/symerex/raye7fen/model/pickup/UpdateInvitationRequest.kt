/*
 * Request body nesting the new seen status, so SEEN serializes as
 * {"trip_pickup_request":{"seen_status":"seen"}} with the default Gson settings.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateInvitationRequest(
    @SerializedName("trip_pickup_request") val updateInvitationSeenStatus: UpdateInvitationSeenStatus
) : Serializable{
    override fun toString(): String {
        return "UpdateInvitationRequset(updateInvitationSeenStatus=$updateInvitationSeenStatus)"
    }
}
