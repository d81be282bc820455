// Stand-in for Crashlytics (not served): a Fabric kit whose log lines stay in this process; nothing
// is sent.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics extends Kit {
    private static final List<String> log = new ArrayList<>();

    public static void log(String message) {
        synchronized (log) {
            log.add(message);
        }
    }

    /** Stand-in only: the lines logged so far, oldest first. */
    public static List<String> recordedLog() {
        synchronized (log) {
            return Collections.unmodifiableList(new ArrayList<>(log));
        }
    }
}
