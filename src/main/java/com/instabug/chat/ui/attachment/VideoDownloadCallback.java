/*
 * Download callback for a chat video attachment. Once the file is cached, it swaps the progress
 * bar for the video container, shows the first frame as a thumbnail and wires the play button. A
 * failure is only logged and leaves the progress bar showing.
 */
package com.instabug.chat.ui.attachment;

import android.graphics.Bitmap;
import android.view.View;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.VideoManipulationUtils;

class VideoDownloadCallback implements AssetsCacheManager.OnDownloadFinished {

    final ChatAdapter adapter;
    final ChatAdapter.ViewHolder holder;

    VideoDownloadCallback(final ChatAdapter adapter, final ChatAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFailed(final Throwable e) {
        InstabugSDKLogger.e(this, "Asset Entity downloading got error", e);
    }

    @Override
    public void onSuccess(final AssetEntity entity) {
        InstabugSDKLogger.d(this, "Asset Entity downloaded: " + entity.getFile().getPath());
        holder.progressBar.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.VISIBLE);

        Bitmap bitmap = VideoManipulationUtils.extractFirstVideoFrame(entity.getFile().getPath());
        holder.videoThumbnail.setImageBitmap(bitmap);

        // The handler keeps this callback to reach the adapter, so the adapter's listener is read
        // at tap time, not now.
        holder.playButton.setOnClickListener(new FileOpenClickListener(this, entity));
    }
}
