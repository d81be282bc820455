/*
 * One user to evaluate, as Gson reads it from JSON; the text fields may be null, while typeId,
 * reqId and skippable are primitives that read as 0 or false when absent.
 */
package com.symerex.raye7fen.evaluation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvaluationUser(
    @SerializedName("name") var name: String?,
    @SerializedName("personal_image") var personalImage: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("type_id") var typeId : Int,
    @SerializedName("req_id") var reqId : Int,
    @SerializedName("text") var text: String?,
    @SerializedName("skippable") var skippable: Boolean
) : Serializable
