package com.symerex.raye7fen.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A driver's invitation on a pickup: its id and status ("invited", ...). */
data class TripPickupRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: String
) : Serializable
