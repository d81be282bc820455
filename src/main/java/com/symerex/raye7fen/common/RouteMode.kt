package com.symerex.raye7fen.common

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The usage modes a user's usageMode is compared with, the two kinds of Distance Matrix request,
 * and the region the maps keep the camera in (Egypt, where phone numbers take +20).
 */
object RouteMode {
    const val PASSENGER = "passenger"
    const val DRIVER = "driver"
    const val ROUTE = "route"
    const val DISTANCE = "distance"

    @JvmField
    val cameraBounds = LatLngBounds(LatLng(22.0, 24.7), LatLng(31.7, 36.9))

    @JvmField
    val cameraCenter = LatLng(26.8206, 30.8025)
}
