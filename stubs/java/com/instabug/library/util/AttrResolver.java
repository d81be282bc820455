// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): theme attribute lookups.
package com.instabug.library.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class AttrResolver {
    /** The colour the context's theme gives attr; grey when the theme has none. */
    public static int resolveAttributeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attr, value, true)) {
            return 0xFF9B9B9B;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : 0xFF9B9B9B;
    }

    public static int getColor(Context context, int attr) {
        return resolveAttributeColor(context, attr);
    }
}
