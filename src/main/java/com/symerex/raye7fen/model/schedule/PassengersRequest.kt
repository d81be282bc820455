/*
 * Gson body that carries a list of PassengerRequest2 entries under the passengers key.
 */
package com.symerex.raye7fen.model.schedule

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengersRequest(
    @SerializedName("passengers")
    val passengers: List<PassengerRequest2>
) : Serializable
