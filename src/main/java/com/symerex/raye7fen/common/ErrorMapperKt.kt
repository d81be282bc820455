/*
 * Turns a failed Retrofit response into an ErrorResponse chosen by its HTTP status. For 400 and
 * 403 the error body is first parsed as a map whose first entry holds a list of messages. If that
 * fails, the whole body is parsed as an ErrorResponse, and if that also fails a generic message is
 * used. 401, 502 and 521 get fixed texts, and any other code uses the HTTP status message.
 */
package com.symerex.raye7fen.common

import com.google.gson.Gson
import com.symerex.raye7fen.model.ErrorCode
import com.symerex.raye7fen.model.ErrorResponse
import retrofit2.Response

fun <T> Response<T>.handleError(): ErrorResponse {
    val errorResponse = when(this.code()) {
        400, 403 -> {
            // The body stream can be read only once, so the string is kept for both parse
            // attempts.
            val errorString = errorBody()!!.string()
            try {
                @Suppress("UNCHECKED_CAST")
                val hashMap = Gson().fromJson<Map<*, *>>(
                        errorString, Map::class.java
                )
                // A body of {"email":["is invalid"]} gives the error "is invalid"; an empty map or
                // a non-list value throws and falls through to the second parse.
                ErrorResponse(
                        nullableErrorCode = ErrorCode.UNKNOWN,
                        error = (hashMap.entries.first().value as MutableList<*>)[0] as String
                )
            } catch (e: Exception) {
                e.printStackTrace()

                try {
                    val errorResponse: ErrorResponse = Gson().fromJson(errorString, ErrorResponse::class.java)
                    errorResponse
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorResponse(ErrorCode.UNKNOWN, "Something went wrong, please try again later.")
                }
            }
        }
        401 -> {
            ErrorResponse(ErrorCode.UNKNOWN, "Session Expired")
        }
        502,521 -> {
            ErrorResponse(ErrorCode.UNKNOWN, "Server is down, please try again later")
        }
        else -> {
            ErrorResponse(ErrorCode.UNKNOWN, message())
        }
    }
    return errorResponse
}
