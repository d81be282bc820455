// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its logger.
package com.instabug.library.util;

import android.util.Log;

/** Logs under the tag "Instabug", naming the caller (an object or a class). */
public class InstabugSDKLogger {
    private static final String TAG = "Instabug";

    private static String name(Object caller) {
        Class<?> type = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        return type.getSimpleName() + ": ";
    }

    public static void v(Object caller, String message) {
        Log.v(TAG, name(caller) + message);
    }

    public static void d(Object caller, String message) {
        Log.d(TAG, name(caller) + message);
    }

    public static void e(Object caller, String message) {
        Log.e(TAG, name(caller) + message);
    }

    public static void e(Object caller, String message, Throwable error) {
        Log.e(TAG, name(caller) + message, error);
    }
}
