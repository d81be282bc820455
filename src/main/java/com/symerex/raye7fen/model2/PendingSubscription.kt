package com.symerex.raye7fen.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The email property holds the "subscription_proof" value, not an "email" key.
 */
data class PendingSubscription(@SerializedName("id")val id: Int,@SerializedName("subscription_proof")val email : String) : Serializable {
    /** The pending proof under the names the signup flow uses. */
    val subscriptionProof: String
        get() = email
    val token: String
        get() = email
}
