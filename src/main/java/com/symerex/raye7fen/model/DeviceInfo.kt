/*
 * Gson payload holding a device's OS, OS version and registration id under the keys os, os_version
 * and registration_id; toString labels it Data.
 */
package com.symerex.raye7fen.model

import com.google.gson.annotations.SerializedName

data class DeviceInfo
    (
    @SerializedName("os")
    private var os: String,
    @SerializedName("os_version")
    private var osVersion: String,
    @SerializedName("registration_id")
    private var regId: String
) {
    override fun toString(): String {
        return "Data(os=" + os + ", osVersion=" + osVersion + ", regId=" + regId + ")"
    }
}
