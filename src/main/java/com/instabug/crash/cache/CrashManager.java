/*
 * Keeps the last crash time through a process-wide singleton that forwards reads and writes to
 * CrashPreferences. init must run before either accessor, because getInstance alone never sets up
 * the preferences.
 */
package com.instabug.crash.cache;

import android.content.Context;

public class CrashManager {

    private static CrashManager instance;

    private CrashManager() {
    }

    public static void init(Context context) {
        instance = new CrashManager();
        CrashPreferences.init(context);
        CrashesCacheManager.init();
    }

    public long getLastCrashTime() {
        return CrashPreferences.getInstance().getLastCrashTime();
    }

    public static CrashManager getInstance() {
        if (instance == null)
            instance = new CrashManager();

        return instance;
    }

    public void setLastCrashTime(long lastCrashTime) {
        CrashPreferences.getInstance().setLastCrashTime(lastCrashTime);
    }
}
