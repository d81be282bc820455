// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): drawable helpers.
package com.instabug.library.util;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class DrawableUtils {
    /** Colours the view's background, keeping its shape when it is a shape drawable. */
    public static void setColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** Wraps drawable so it draws turned by angle degrees about its centre. */
    public static Drawable getRotateDrawable(Drawable drawable, final float angle) {
        if (drawable == null) {
            return null;
        }
        return new LayerDrawable(new Drawable[]{drawable}) {
            @Override
            public void draw(Canvas canvas) {
                canvas.save();
                canvas.rotate(angle, getBounds().exactCenterX(), getBounds().exactCenterY());
                super.draw(canvas);
                canvas.restore();
            }
        };
    }
}
