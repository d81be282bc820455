// Stand-in for the Instabug SDK (not served by any registry): tinting in the primary colour.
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
