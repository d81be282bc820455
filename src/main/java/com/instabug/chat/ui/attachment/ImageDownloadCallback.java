/*
 * Download callback that puts a cached image file into a chat list's image view. On success it
 * decodes the file into a bitmap. It closes the stream in a finally block so the stream is closed
 * even when decoding throws, and then it may scroll the adapter's list to its last item. Failures
 * are only logged.
 */
package com.instabug.chat.ui.attachment;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class ImageDownloadCallback implements AssetsCacheManager.OnDownloadFinished {

    final ChatAdapter adapter;
    final ImageView imageView;
    final boolean scrollToEnd;

    ImageDownloadCallback(final ChatAdapter adapter, final ImageView imageView, final boolean scrollToEnd) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.scrollToEnd = scrollToEnd;
    }

    @Override
    public void onFailed(final Throwable e) {
        InstabugSDKLogger.e(this, "Asset Entity downloading got error", e);
    }

    @Override
    public void onSuccess(final AssetEntity entity) {
        InstabugSDKLogger.d(this, "Asset Entity downloaded: " + entity.getFile().getPath());
        try {
            FileInputStream stream = new FileInputStream(entity.getFile());
            try {
                // decodeStream returns null for data it cannot decode, and passing null clears the
                // view's image.
                imageView.setImageBitmap(BitmapFactory.decodeStream(stream));
            } finally {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    InstabugSDKLogger.e(this, "Asset Entity file stream could not be closed", closeError);
                }
            }

            // Scroll the list to its last item once, if requested.
            if (scrollToEnd && adapter.shouldScrollToEnd) {
                // getCount() - 1 is the last position. Clearing shouldScrollToEnd means only the
                // first image that finishes with scrollToEnd set scrolls the list, and later ones
                // don't.
                adapter.listView.setSelection(adapter.getCount() - 1);
                adapter.shouldScrollToEnd = false;
            }
        } catch (FileNotFoundException e) {
            InstabugSDKLogger.e(this, "Asset Entity downloading got FileNotFoundException error", e);
        }
    }
}
