// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): custom texts that replace the SDK's defaults.
package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

public class InstabugCustomTextPlaceHolder {
    private final Map<Key, String> placeHolders = new HashMap<>();

    public enum Key {
        REPORT_FEEDBACK,
        EMAIL_FIELD_HINT,
        INVOCATION_HEADER
    }

    public void set(Key key, String value) {
        placeHolders.put(key, value);
    }

    public String get(Key key) {
        return placeHolders.get(key);
    }
}
