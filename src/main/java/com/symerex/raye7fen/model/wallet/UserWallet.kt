package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's points and kilometres, as the wallet and the side menu show them. */
data class UserWallet(
    @SerializedName("points") val points: Double,
    @SerializedName("driven_points") val drivenPoints: Int,
    @SerializedName("factor") val factor: Double,
    @SerializedName("ridden_km") val riddenKm: Double,
    @SerializedName("driven_km") val drivenKm: Double,
    @SerializedName("free_points") val freePoints: Int,
    @SerializedName("bought_points") val boughtPoints: Int
) : Serializable
