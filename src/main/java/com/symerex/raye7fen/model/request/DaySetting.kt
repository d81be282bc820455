/*
 * Gson-mapped entry for one day: a day number, an id and a nullable DayStatus read from "status".
 */
package com.symerex.raye7fen.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DaySetting(

    @SerializedName("day") var day: Int,
    @SerializedName("id") var id: Int,
    @SerializedName("status") var dayStatus: DayStatus?

) : Serializable {

}
