/*
 * Response envelope holding the PassengerAdded object under JSON key "request"; the property stays
 * null when that key is absent.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengerAddedResponse(
    @SerializedName("request") var passengerAdded: PassengerAdded? = null
) : Serializable {
    override fun toString(): String {
        return "PassengerAddedResponse(passengerAdded=$passengerAdded)"
    }
}
