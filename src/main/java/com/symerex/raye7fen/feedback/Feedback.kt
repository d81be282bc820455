/*
 * Carries one feedback reason, sent under the JSON key reason.
 */
package com.symerex.raye7fen.feedback

import com.google.gson.annotations.SerializedName

data class Feedback(@SerializedName("reason") val reason : String)
