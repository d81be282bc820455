// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its image viewer view.
package com.instabug.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the whole image, scaled to fit and centred. */
public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }
}
