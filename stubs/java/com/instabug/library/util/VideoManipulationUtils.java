// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): video helpers.
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoManipulationUtils {
    /** The first frame of the video file, or null if it cannot be read. */
    public static Bitmap extractFirstVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
