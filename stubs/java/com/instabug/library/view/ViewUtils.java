// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): view helpers.
package com.instabug.library.view;

import android.content.Context;
import android.util.TypedValue;

public class ViewUtils {
    public static int convertDpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
