/*
 * Serializable holder for an optional device token, read from and written to the JSON key
 * device_token.
 */
package com.symerex.raye7fen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceToken(
    @SerializedName("device_token")
    var deviceToken: String? = null)
    : Serializable
