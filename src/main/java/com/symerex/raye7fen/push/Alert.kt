/*
 * Title and body text of a push alert, nested inside APS and made Serializable with it.
 */
package com.symerex.raye7fen.push

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Alert(
        @SerializedName("body")
        val body: String,
        @SerializedName("title")
        val title: String
) : Serializable
