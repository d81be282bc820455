/*
 * Click handler for a chat attachment view that reports the tapped attachment to the adapter's
 * listener and does nothing when no listener is set.
 */
package com.instabug.chat.ui.attachment;

import android.view.View;

import com.instabug.chat.model.ChatAttachment;

class AttachmentClickListener implements View.OnClickListener {

    final ChatAdapter adapter;
    final ChatAttachment attachment;

    AttachmentClickListener(final ChatAdapter adapter, final ChatAttachment attachment) {
        this.adapter = adapter;
        this.attachment = attachment;
    }

    @Override
    public void onClick(final View v) {
        if (adapter.listener != null) {
            // The local path wins over the URL. The URL is passed only when no local path is set,
            // even if that URL is itself null.
            if (attachment.getLocalPath() != null) {
                adapter.listener.onAttachmentClick(attachment.getLocalPath());
            } else {
                adapter.listener.onAttachmentClick(attachment.getUrl());
            }
        }
    }
}
