// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the store of reported crashes.
package com.instabug.crash.cache;

import java.util.ArrayList;
import java.util.List;

/** The in-memory store of crashes waiting to be sent; init starts it empty. */
public class CrashesCacheManager {
    private static List<String> crashes;

    public static synchronized void init() {
        if (crashes == null) {
            crashes = new ArrayList<>();
        }
    }
}
