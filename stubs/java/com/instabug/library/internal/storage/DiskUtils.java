// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): disk helpers.
package com.instabug.library.internal.storage;

import java.io.File;

public class DiskUtils {
    /** Deletes everything inside directory, keeping the directory itself. */
    public static void cleanDirectory(File directory) {
        File[] files = directory != null ? directory.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                cleanDirectory(file);
            }
            file.delete();
        }
    }
}
