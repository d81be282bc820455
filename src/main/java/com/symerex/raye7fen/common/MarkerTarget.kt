/*
 * Picasso Target that turns one user's avatar into a map pin. On success the downloaded bitmap is
 * drawn into the pin layout through genBitmap. On failure the bundled blank_avatar drawable goes
 * through the same layout instead. Both paths add a non-draggable marker at locations[index] and
 * tag it with index, so the marker maps back to its list entry. An exception while adding is
 * printed and that pin is skipped.
 */
package com.symerex.raye7fen.common

import com.symerex.raye7fen.R
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.symerex.raye7fen.model2.UserLocation
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class MarkerTarget(private val map: GoogleMap,
                   private val activity: AppCompatActivity,
                   private val pinLayoutRes: Int,
                   private val locations: List<Pair<UserLocation, String>>,
                   private val index: Int) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap, loadedFrom: Picasso.LoadedFrom) {
        try {
            val marker = map.addMarker(
                    MarkerOptions().anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap.genBitmap(activity, pinLayoutRes)))
                            .position(LatLng(locations[index].first.latitude, locations[index].first.longitude)))
            marker.isDraggable = false
            marker.tag = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is shown while loading; the pin appears only when one of the two other callbacks
     * runs.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapFailed(errorDrawable: Drawable?) {
        try {
            val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.blank_avatar)
            val marker = map.addMarker(
                    MarkerOptions().anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap.genBitmap(activity, pinLayoutRes)))
                            .position(LatLng(locations[index].first.latitude, locations[index].first.longitude)))
            marker.isDraggable = false
            marker.tag = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
