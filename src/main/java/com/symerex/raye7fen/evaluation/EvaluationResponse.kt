/*
 * Wraps the users list Gson reads from a reply; null if absent.
 */
package com.symerex.raye7fen.evaluation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvaluationResponse(
    @SerializedName("users") var users: List<EvaluationUser>?
) : Serializable
