// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the directory of view-hierarchy images.
package com.instabug.bug.screenshot.viewhierarchy.utilities;

import android.content.Context;

import java.io.File;

public class ViewHierarchyDiskUtils {
    public static File getViewHierarchyImagesDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "instabug/view-hierarchy-images");
        dir.mkdirs();
        return dir;
    }
}
