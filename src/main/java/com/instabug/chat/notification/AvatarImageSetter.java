/*
 * Runs on the UI thread to replace the placeholder avatar with the downloaded bitmap.
 */
package com.instabug.chat.notification;

import android.graphics.Bitmap;

class AvatarImageSetter implements Runnable {
    final AvatarDownloadListener listener;
    final Bitmap bitmap;

    AvatarImageSetter(AvatarDownloadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Clearing the background removes the placeholder drawable set by
        // NotificationContentUpdater, so it does not show behind the loaded image.
        listener.avatarView.setBackgroundResource(0);
        listener.avatarView.setImageBitmap(bitmap);
    }
}
