/*
 * Serializable error codes that Gson reads from ErrorResponse's error_code field; UNKNOWN is the
 * value used when that field is null.
 */
package com.symerex.raye7fen.model

import java.io.Serializable

enum class ErrorCode : Serializable {
    PROMOCODE_NOT_VALID,
    ERROR_MISSING_EVALUATIONS,
    ERROR_EMAIL_INVAILD,
    REFERRAL_CODE_NOT_VALID,
    REDEMPTION_FAILED,
    ERROR_NEGATIVE_BALANCE,
    RANGE_MUTED,
    PASSENGER_TAKEN,
    UNKNOWN
}
