/*
 * Gson model of an API error body with an error code, a message and an optional user image.
 */
package com.symerex.raye7fen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorResponse(
    @SerializedName("error_code")
    private val nullableErrorCode: ErrorCode?,
    @SerializedName("error_msg")
    private val error: String = "",
    @SerializedName("user_image")
    val userImage: String? = null
    ) : Serializable {
    /**
     * errorMsg, errorMessage and message all return the same error text, which the constructor
     * defaults to an empty string.
     */
    val errorMsg: String
        get() = error
    val errorMessage: String
        get() = error
    val message: String
        get() = error
    /**
     * Never null: a missing or null error_code yields ErrorCode.UNKNOWN.
     */
    val errorCode : ErrorCode
        get() = this.nullableErrorCode ?: ErrorCode.UNKNOWN
}
