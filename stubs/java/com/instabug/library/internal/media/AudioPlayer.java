// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its audio player.
package com.instabug.library.internal.media;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one audio file at a time. Starting another file stops the current one; a listener
 * registered for a path hears onStop when that file stops or ends.
 */
public class AudioPlayer {
    private MediaPlayer mediaPlayer;
    private String currentPath;
    private final List<OnStopListener> listeners = new ArrayList<>();

    public abstract static class OnStopListener {
        private final String path;

        public OnStopListener(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public abstract void onStop();
    }

    public void addOnStopListener(OnStopListener listener) {
        listeners.add(listener);
    }

    public void start(String path) {
        if (mediaPlayer != null && path.equals(currentPath)) {
            mediaPlayer.start();
            return;
        }
        release();
        currentPath = path;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            release();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        String stopped = currentPath;
        currentPath = null;
        if (stopped != null) {
            for (OnStopListener listener : new ArrayList<>(listeners)) {
                if (stopped.equals(listener.getPath())) {
                    listener.onStop();
                }
            }
        }
    }
}
