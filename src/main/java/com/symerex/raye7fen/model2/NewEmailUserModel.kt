/*
 * Pairs an old and a new email address under the old_email and email keys.
 */
package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName

data class NewEmailUserModel(
    @SerializedName("old_email") var old_email: String?,
    @SerializedName("email") var email: String?
) {
}
