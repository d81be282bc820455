// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): device facts.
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
