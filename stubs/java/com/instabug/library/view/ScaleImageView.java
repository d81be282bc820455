// Stand-in for the Instabug SDK (not served by any registry): its image viewer view.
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
