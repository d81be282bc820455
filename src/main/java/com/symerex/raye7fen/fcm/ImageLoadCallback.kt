package com.symerex.raye7fen.fcm

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Posts a rich notification once Glide has loaded its image, or has failed to, so a broken image
 * never holds a notification back.
 */
class ImageLoadCallback(
    private val service: MyFirebaseMessagingService,
    private val alert: String,
    private val title: String,
    private val pendingIntent: PendingIntent?,
    private val ongoing: Boolean,
    private val localUrl: String?,
    private val actions: List<NotificationCompat.Action>,
    private val notificationId: Int,
    private val notificationObject: Any?
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = notifyNow()

    override fun onLoadFailed(errorDrawable: Drawable?) = notifyNow()

    private fun notifyNow() = service.showRichNotification(notificationId, title, alert, pendingIntent,
        localUrl, actions, notificationObject, ongoing)
}
