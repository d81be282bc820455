/*
 * GoogleMap extensions that place user pins and frame the camera. loadMarkers starts one Picasso
 * image load per location. Each load delivers to a MarkerTarget, which adds the pin once the image
 * arrives. The two camera helpers fit every given location into view with 50 dp of padding, and
 * setCamSettings bounds and centres the camera on RouteMode's area.
 */
package com.symerex.raye7fen.common

import android.content.Context
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.symerex.raye7fen.model2.UserLocation
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

fun GoogleMap.loadMarkers(activity: AppCompatActivity,
                          locationsWithImages: List<Pair<UserLocation, String>>,
                          targets: ArrayList<Target>,
                          pinLayoutRes: Int) {
    val beforeAddSize = targets.size
    for (i in locationsWithImages.indices) {
        // Targets are kept in the caller's list because Picasso holds targets only weakly and
        // would otherwise let them be collected before loading finishes.
        targets.add(MarkerTarget(this, activity, pinLayoutRes, locationsWithImages, i))
        // i + beforeAddSize points at the target just appended, even when the list already held
        // targets from earlier calls.
        Picasso.with(activity).load(locationsWithImages[i].second).into(targets[i + beforeAddSize])
    }
}

fun GoogleMap.updateMapCamWithoutPadding(locations: List<UserLocation>, displayMetrics: DisplayMetrics) {
    val builder = LatLngBounds.Builder()
    for (loc in locations) {
        builder.include(LatLng(loc.latitude, loc.longitude))
    }
    // LatLngBounds.Builder.build throws IllegalStateException when locations is empty.
    val bounds = builder.build()
    // Converts 50 dp to pixels and rounds: at density 2.0 this gives (100 + 0.5).toInt() = 100.
    val padding = (50 * displayMetrics.density + 0.5f).toInt()
    this.setPadding(padding, padding, padding, padding)
    val cu = CameraUpdateFactory.newLatLngBounds(bounds, 0)
    this.animateCamera(cu)
}

fun GoogleMap.updateMapCam(locations: List<UserLocation>, displayMetrics: DisplayMetrics) {
    val builder = LatLngBounds.Builder()
    for (loc in locations) {
        builder.include(LatLng(loc.latitude, loc.longitude))
    }
    val bounds = builder.build()
    val padding = (50 * displayMetrics.density + 0.5f).toInt()
    val cu = CameraUpdateFactory.newLatLngBounds(bounds, 0)
    // The bottom padding adds half the screen height, so the bounds fit above it; on a 1920 px
    // tall screen at density 2, bottom padding is 960 + 100 = 1060.
    this.setPadding(padding, padding, padding, (displayMetrics.heightPixels / 2) + padding)
    this.animateCamera(cu)
}

fun GoogleMap.setCamSettings() {
    this.setLatLngBoundsForCameraTarget(RouteMode.cameraBounds)
    this.moveCamera(CameraUpdateFactory.newLatLngZoom(RouteMode.cameraCenter, 5.6613407f))
    this.mapType = GoogleMap.MAP_TYPE_NORMAL
}

fun GoogleMap.addMarker(context: Context, location: UserLocation, markerRes: Int): Marker {
    // The resource is used as the icon directly, with no pin layout applied and no image download.
    val bitmap = BitmapFactory.decodeResource(context.resources, markerRes)
    val marker = this.addMarker(
            MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(LatLng(location.latitude, location.longitude)))
    return marker
}
