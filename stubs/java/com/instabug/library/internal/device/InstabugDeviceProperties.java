// Stand-in for the Instabug SDK (not served by any registry): device facts.
package com.instabug.library.internal.device;

import android.content.Context;

public class InstabugDeviceProperties {
    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** True when the app was installed from the Play Store. */
    public static boolean isStoreVersion(Context context) {
        try {
            return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
        } catch (Exception e) {
            return false;
        }
    }
}
