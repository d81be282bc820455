/*
 * Passes the downloaded asset's file path to the chat adapter's listener, which it reaches through
 * the video download callback that created it. The listener is called without a null check, so it
 * must be set before the tap.
 */
package com.instabug.chat.ui.attachment;

import android.view.View;

import com.instabug.library.model.AssetEntity;

class FileOpenClickListener implements View.OnClickListener {

    final VideoDownloadCallback callback;
    final AssetEntity entity;

    FileOpenClickListener(final VideoDownloadCallback videoDownloadCallback, final AssetEntity entity) {
        this.callback = videoDownloadCallback;
        this.entity = entity;
    }

    @Override
    public void onClick(final View v) {
        callback.adapter.listener.onAttachmentPathClick(entity.getFile().getPath());
    }
}
