// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): string helpers.
package com.instabug.library.util;

public class StringUtility {
    /** text cut to maxLength characters, with "..." added when it was longer. */
    public static String trimString(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
