/*
 * Frees the MediaPlayer once its playback completes.
 */
package com.instabug.chat.notification;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer soundPlayer;
    final MediaPlayer player;

    MediaCompletionListener(SoundPlayer soundPlayer, MediaPlayer player) {
        this.soundPlayer = soundPlayer;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // This releases the player passed in at construction, which cannot be played again
        // afterwards.
        player.release();
    }
}
