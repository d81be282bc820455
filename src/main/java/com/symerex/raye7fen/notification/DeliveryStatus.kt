/*
 * Notification delivery states, written as "seen" or "delivered", the same strings
 * InvitationStatus uses.
 */
package com.symerex.raye7fen.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class DeliveryStatus : Serializable {
  @SerializedName("seen")
  SEEN,
  @SerializedName("delivered")
  DELIVERED
}
