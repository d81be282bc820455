// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the chat notification sound.
package com.instabug.chat.notification;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/** Plays the device's notification sound once; stop cuts it short. */
public class SoundPlayer {
    private static SoundPlayer instance;
    private MediaPlayer player;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void play(Activity activity) {
        stop(activity);
        player = MediaPlayer.create(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (player != null) {
            player.setOnCompletionListener(new MediaCompletionListener(this, player));
            player.start();
        }
    }

    public void stop(Activity activity) {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            } catch (IllegalStateException ignored) {
                // already released when it finished playing
            }
            player = null;
        }
    }
}
