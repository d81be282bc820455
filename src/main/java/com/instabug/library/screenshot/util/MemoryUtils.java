/*
 * Returns the system's available memory in bytes, as reported by
 * ActivityManager.MemoryInfo.availMem for the given context.
 */
package com.instabug.library.screenshot.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtils {
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
}
