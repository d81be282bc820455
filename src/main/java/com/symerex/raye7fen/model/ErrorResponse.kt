package com.symerex.raye7fen.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorResponse(
    @SerializedName("error_code")
    private val nullableErrorCode: ErrorCode?,
    @SerializedName("error_msg")
    private val error: String = "",
    @SerializedName("user_image")
    private val userImage: String? = null
    ) : Serializable {
    val errorMsg: String
        get() = error
    /**
     * Null covers both a missing and an unrecognised code; both become UNKNOWN.
     */
    fun getErrorCode() : ErrorCode {
        return this.nullableErrorCode ?: ErrorCode.UNKNOWN
    }

    fun getUserImage():String? {
        return userImage
    }
}
