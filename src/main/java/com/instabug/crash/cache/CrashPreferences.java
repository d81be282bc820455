/*
 * Stores the last crash time as a long under one key in the private "instabug_crash" shared
 * preferences. init must be called before getInstance, which otherwise returns null.
 */
package com.instabug.crash.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class CrashPreferences {
    private static CrashPreferences instance;

    private SharedPreferences preferences;

    private CrashPreferences(Context context) {
        preferences = context.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new CrashPreferences(context);
    }

    public long getLastCrashTime() {
        // Returns 0 when no crash time was ever stored.
        return preferences.getLong("last_crash_time", 0);
    }

    public static CrashPreferences getInstance() {
        return instance;
    }

    public void setLastCrashTime(long lastCrashTime) {
        preferences.edit().putLong("last_crash_time", lastCrashTime).apply();
    }
}
