// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): orientation check.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtils {
    public static boolean isInLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
