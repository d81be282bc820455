package com.symerex.raye7fen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.segment.analytics.Analytics;

import java.lang.reflect.Field;

/**
 * The test host's start of the app (Robolectric picks this Test-named subclass of the manifest's
 * application). Each test is a new process: the Segment client that the last test's application
 * set up is gone, as a process's would be, before this one sets up its own; and the manifest's
 * install-time permissions are granted, as the device grants them when it installs the app.
 */
public class Testraye7Application extends raye7Application {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            Field singleton = Analytics.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Analytics last = (Analytics) singleton.get(null);
            singleton.set(null, null);
            if (last != null) last.shutdown();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
