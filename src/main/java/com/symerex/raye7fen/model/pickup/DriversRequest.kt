/*
 * Holds a list of DriverRequest entries under the JSON key "drivers", though the Kotlin property
 * is named passengers.
 */
package com.symerex.raye7fen.model.pickup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriversRequest(
   @SerializedName("drivers") val passengers:List<DriverRequest>
): Serializable{
    override fun toString(): String {
        return "DriversRequest(passengers=$passengers)"
    }
}
