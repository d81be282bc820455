/*
 * Gson model of the aps object, holding an Alert and the hyphenated mutable-content key, which
 * defaults to 1.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class APS(
        @SerializedName("alert")
        val alert: Alert,
        @SerializedName("mutable-content")
        val mutableContent: Int = 1
) : Serializable
