// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): custom text lookup.
package com.instabug.library.util;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;

public class PlaceHolderUtils {
    /** The custom text the app set for key, else defaultText. */
    public static String getPlaceHolder(InstabugCustomTextPlaceHolder.Key key, String defaultText) {
        String custom = SettingsManager.getInstance().getPlaceHolders().get(key);
        return custom != null && !custom.isEmpty() ? custom : defaultText;
    }
}
