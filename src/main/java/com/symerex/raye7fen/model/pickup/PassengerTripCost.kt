package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both balances are Int, so fractional JSON values fail to parse.
 */
data class PassengerTripCost(
    @SerializedName("balance") val balance: Int,
    @SerializedName("new_balance") val newBalance: Int
) : Serializable {
    /** The trip's cost in points: what it takes off the balance. */
    val points: Int
        get() = balance - newBalance
}
