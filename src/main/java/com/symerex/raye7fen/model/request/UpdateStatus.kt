/*
 * Single-field body that carries a DayStatus under the "status" key.
 */
package com.symerex.raye7fen.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateStatus(
    @SerializedName("status") val dayStatus: DayStatus
) : Serializable
