// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): tinting in the primary colour.
package com.instabug.library.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.instabug.library.Instabug;

public class Colorizer {
    public static Drawable getPrimaryColorTintedDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
