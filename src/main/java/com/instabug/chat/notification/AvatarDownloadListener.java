/*
 * Fetches the sender's avatar through AssetsCacheManager and then slides the notification in,
 * whether the fetch succeeded or failed. On success the cached file is decoded into a Bitmap, and
 * an AvatarImageSetter is posted to the activity's UI thread to put it in avatarView. The
 * presenter's visible flag keeps a notification that is already on screen from being animated in a
 * second time.
 */
package com.instabug.chat.notification;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class AvatarDownloadListener implements AssetsCacheManager.OnDownloadFinished {
    final ChatNotificationPresenter presenter;
    final Activity activity;
    final CircularImageView avatarView;

    AvatarDownloadListener(ChatNotificationPresenter presenter, Activity activity, CircularImageView avatarView) {
        this.presenter = presenter;
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void onFailed(Throwable error) {
        // On failure the notification is still shown, and the placeholder avatar set earlier by
        // NotificationContentUpdater stays in place.
        if (!presenter.visible) {
            presenter.showOnActivity(activity);
        }
        InstabugSDKLogger.e(this, "Asset Entity downloading got error", error);
    }

    @Override
    public void onSuccess(final AssetEntity assetEntity) {
        InstabugSDKLogger.d(this, "Asset Entity downloaded: " + assetEntity.getFile().getPath());
        try {
            // Only the decoded Bitmap is handed to the UI thread; the view itself is changed there
            // by AvatarImageSetter.
            FileInputStream inputStream = new FileInputStream(assetEntity.getFile());
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                activity.runOnUiThread(new AvatarImageSetter(this, bitmap));
            } finally {
                // The stream is closed whether or not decoding threw, and a failure to close is
                // ignored.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            InstabugSDKLogger.e(this, "Asset Entity downloading got FileNotFoundException error", e);
        }

        // This runs after the decode attempt, including when the file was missing, so the
        // notification appears either way; showOnActivity may still defer it while the keyboard is
        // open.
        if (!presenter.visible) {
            presenter.showOnActivity(activity);
        }
    }
}
