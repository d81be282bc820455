/*
 * Source and destination locations bundled with an image string. No Gson key names are declared
 * for these fields.
 */
package com.symerex.raye7fen.model2

import java.io.Serializable

data class UserLocationWithImg(

    val source: UserLocation,
    val destination: UserLocation,
    val img: String

):Serializable
