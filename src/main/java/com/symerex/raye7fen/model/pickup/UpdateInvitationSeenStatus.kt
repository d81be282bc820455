/*
 * Inner object of UpdateInvitationRequest: one InvitationStatus written as "seen_status", using
 * the enum's annotated lowercase name rather than SEEN.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateInvitationSeenStatus(
    @SerializedName("seen_status") val invitationStatus: InvitationStatus
) : Serializable {
    override fun toString(): String {
        return "UpdateInvitationSeenStatus(invitationStatus=$invitationStatus)"
    }
}
