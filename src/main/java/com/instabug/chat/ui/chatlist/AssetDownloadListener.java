/*
 * Handles the end of an asset download for one chat row: on success it decodes the downloaded file
 * into that holder's image view, and on any failure it only logs.
 */
package com.instabug.chat.ui.chatlist;

import android.graphics.BitmapFactory;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class AssetDownloadListener implements AssetsCacheManager.OnDownloadFinished {

    final ChatsAdapter.ChatViewHolder holder;
    final ChatsAdapter owner;

    AssetDownloadListener(ChatsAdapter owner, ChatsAdapter.ChatViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onSuccess(AssetEntity assetEntity) {

        InstabugSDKLogger.d(this, "Asset Entity downloaded: " + assetEntity.getFile().getPath());
        try {
            // Cleared first, so a file that cannot be opened leaves the row blank instead of a
            // previous image.
            holder.image.setImageDrawable(null);
            FileInputStream inputStream = new FileInputStream(assetEntity.getFile());
            try {
                // decodeStream returns null for undecodable data, which also leaves the view
                // blank.
                holder.image.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            } finally {
                try {
                    // A failed close is ignored; the image is already set.
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }

        } catch (FileNotFoundException e) {
            InstabugSDKLogger.e(
                    this, "Asset Entity downloading got FileNotFoundException error", e);
        }
    }

    @Override
    public void onFailed(Throwable e) {

        InstabugSDKLogger.e(this, "Asset Entity downloading got error", e);
    }
}
