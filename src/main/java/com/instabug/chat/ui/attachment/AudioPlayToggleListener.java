/*
 * Toggles audio playback of one chat attachment from its play button. It starts or pauses the
 * adapter's shared audio player, records the new state on the attachment and swaps the button icon
 * between pause and play.
 */
package com.instabug.chat.ui.attachment;

import android.view.View;

import com.instabug.chat.R;
import com.instabug.chat.model.ChatAttachment;

class AudioPlayToggleListener implements View.OnClickListener {

    final ChatAdapter adapter;
    final ChatAttachment attachment;
    final String path;
    final ChatAdapter.ViewHolder holder;

    AudioPlayToggleListener(final ChatAdapter adapter, final ChatAttachment attachment, final String path, final ChatAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // Only NONE counts as idle, so any other state pauses. start uses the path given to the
        // constructor, not one read from the attachment.
        if (attachment.getPlaybackState() == ChatAttachment.PlaybackState.NONE) {
            adapter.audioPlayer.start(path);
            attachment.setPlaybackState(ChatAttachment.PlaybackState.PLAYING);
            holder.playToggle.setImageResource(R.drawable.instabug_ic_pause);
        } else {
            adapter.audioPlayer.pause();
            attachment.setPlaybackState(ChatAttachment.PlaybackState.NONE);
            holder.playToggle.setImageResource(R.drawable.instabug_ic_play);
        }
    }

}
