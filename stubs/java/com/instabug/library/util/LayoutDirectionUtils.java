// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): layout direction check.
package com.instabug.library.util;

import android.content.Context;
import android.view.View;

public class LayoutDirectionUtils {
    public static boolean isRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
