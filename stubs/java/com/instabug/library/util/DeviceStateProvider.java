// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): device state readings.
package com.instabug.library.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

public class DeviceStateProvider {
    /** Battery level in percent, or -1 when unknown. */
    public static int getBatteryLevel(Context context) {
        Intent battery = batteryIntent(context);
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level >= 0 && scale > 0 ? level * 100 / scale : -1;
    }

    /** "Charging via USB", "Charging via AC", "Charging wirelessly" or "Unplugged". */
    public static String getBatteryState(Context context) {
        Intent battery = batteryIntent(context);
        int plugged = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "Charging via USB";
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "Charging via AC";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return "Charging wirelessly";
            default:
                return "Unplugged";
        }
    }

    private static Intent batteryIntent(Context context) {
        return context != null ? context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)) : null;
    }

    public static String getScreenOrientation(Context context) {
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = context != null ? (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    public static long getUsedMemory(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        return info.totalMem - info.availMem;
    }

    public static long getTotalMemory(Context context) {
        return memoryInfo(context).totalMem;
    }

    /** Bytes used on the internal data partition. */
    public static long getUsedStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }
}
