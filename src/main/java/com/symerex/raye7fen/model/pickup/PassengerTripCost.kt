package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both balances are Int, so fractional JSON values fail to parse.
 */
data class PassengerTripCost(
    @SerializedName("balance") val balance: Int,
    @SerializedName("new_balance") val newBalance: Int
) : Serializable
