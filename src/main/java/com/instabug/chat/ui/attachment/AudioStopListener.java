/*
 * Stop callback for the adapter's audio player, given its path through the superclass constructor.
 * It resets the attachment's playback state to NONE and shows the play icon again, so the next tap
 * on the toggle starts playback instead of pausing.
 */
package com.instabug.chat.ui.attachment;

import com.instabug.chat.R;
import com.instabug.chat.model.ChatAttachment;
import com.instabug.library.internal.media.AudioPlayer;

class AudioStopListener extends AudioPlayer.OnStopListener {

    final ChatAdapter adapter;
    final ChatAttachment attachment;
    final ChatAdapter.ViewHolder holder;

    AudioStopListener(final ChatAdapter adapter, final String path, final ChatAttachment attachment, final ChatAdapter.ViewHolder holder) {
        super(path);
        this.adapter = adapter;
        this.attachment = attachment;
        this.holder = holder;
    }

    @Override
    public void onStop() {
        attachment.setPlaybackState(ChatAttachment.PlaybackState.NONE);
        holder.playToggle.setImageResource(R.drawable.instabug_ic_play);
    }

}
