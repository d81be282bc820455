/*
 * Reports a tap by passing the attachment's local path to the adapter listener's
 * onAttachmentPathClick. The call is skipped when the adapter has no listener, and the path is
 * passed as is, even if null.
 */
package com.instabug.chat.ui.attachment;

import android.view.View;

import com.instabug.chat.model.ChatAttachment;

class AttachmentRemoveClickListener implements View.OnClickListener {

    final ChatAdapter adapter;
    final ChatAttachment attachment;

    AttachmentRemoveClickListener(final ChatAdapter adapter, final ChatAttachment attachment) {
        this.adapter = adapter;
        this.attachment = attachment;
    }

    @Override
    public void onClick(final View v) {
        if (adapter.listener != null) {
            adapter.listener.onAttachmentPathClick(attachment.getLocalPath());
        }
    }
}
