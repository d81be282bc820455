/*
 * Logs debug messages, error messages and exceptions under the tag InstaCapture, but only while
 * the enabled flag is set.
 */
package com.instabug.library.screenshot.util;

import android.util.Log;

/**
 * A barebones logger to log debug, error and exceptions
 *
 */
public final class InstaCaptureLogger {
    /**
     * Starts false; while it is false, all three methods return without touching the message.
     */
    private static boolean enabled = false;

    public static void debug(CharSequence message) {
        if (enabled) {
            Log.d("InstaCapture", message.toString());
        }
    }

    public static void error(CharSequence message) {
        if (enabled) {
            Log.e("InstaCapture", message.toString());
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled) {
            Log.e("InstaCapture", "Logging caught exception", throwable);
        }
    }
}
