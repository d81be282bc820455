// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the colouring of a status chip.
package com.instabug.featuresrequest.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Colours the chip's background shape, or its text when it has none. */
public class ColorHelper {
    public static void applyColor(TextView textView, int color) {
        Drawable background = textView.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            textView.setTextColor(color);
        }
    }
}
