// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the low-memory check.
package com.instabug.library.util;

import android.app.ActivityManager;
import android.content.Context;

import com.instabug.library.Instabug;

public class InstabugMemoryUtils {
    public static boolean isLowMemory() {
        Context context = Instabug.getApplicationContext();
        ActivityManager manager = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (manager == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
