package com.symerex.raye7fen.model.wallet

import com.google.gson.annotations.SerializedName

// There are two types of packages sent from the server:
// - Purchase
// - Redeem
// similar JSON structure (key is "points_packages") while of differing POJO so
// "PaymentPackages" and "RedeemPackages" data classes are used to store data
data class RedeemPackages(
    @SerializedName("points_packages")
    var packages: List<RedeemPackage>? = null
)
