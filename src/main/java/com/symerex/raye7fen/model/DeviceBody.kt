/*
 * Gson wrapper that nests a DeviceInfo under the JSON key "device"; toString prints it as
 * Device(...).
 */
package com.symerex.raye7fen.model

import com.google.gson.annotations.SerializedName

data class DeviceBody
    (
    @SerializedName("device")
    private var device: DeviceInfo
) {
    override fun toString(): String {
        return "Device(device=" + device + ")"
    }
}
