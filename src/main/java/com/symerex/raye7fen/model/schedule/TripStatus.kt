/*
 * Single status value, which Gson writes as cancelled_by_driver for CANCELED.
 */
package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName

enum class TripStatus {
    @SerializedName("cancelled_by_driver")
    CANCELED
}
