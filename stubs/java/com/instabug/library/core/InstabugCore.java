// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the core API the SDK modules share.
package com.instabug.library.core;

import android.app.Activity;

import com.instabug.library.Feature;
import com.instabug.library.FeaturesManager;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.tracking.InstabugActivityLifecycleListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class InstabugCore {
    private static WeakReference<Activity> targetActivity = new WeakReference<>(null);
    private static InstabugActivityLifecycleListener activityTracker;
    private static final Map<Class, Object> plugins = new HashMap<>();

    public static String getIdentifiedUsername() {
        return SettingsManager.getInstance().getIdentifiedUsername();
    }

    public static boolean isFeaturesFetchedBefore() {
        return FeaturesManager.getInstance().isFeaturesFetched();
    }

    /** True while one of the SDK's own screens is open in the app being tracked. */
    public static synchronized boolean isForegroundBusy() {
        return activityTracker != null && activityTracker.hasOpenSdkScreens();
    }

    /** The tracker of the app's activities, set when the SDK is built for an application. */
    public static synchronized void setActivityTracker(InstabugActivityLifecycleListener tracker) {
        activityTracker = tracker;
    }

    public static synchronized Object getXPlugin(Class pluginClass) {
        return plugins.get(pluginClass);
    }

    public static synchronized void registerPlugin(Class pluginClass, Object plugin) {
        plugins.put(pluginClass, plugin);
    }

    /** The app's activity that is resumed now, or null. */
    public static Activity getTargetActivity() {
        return targetActivity.get();
    }

    public static void setTargetActivity(Activity activity) {
        targetActivity = new WeakReference<>(activity);
    }

    public static Feature.State getFeatureState(Feature feature) {
        return FeaturesManager.getInstance().getFeatureState(feature);
    }

    public static String getEnteredEmail() {
        return SettingsManager.getInstance().getEnteredEmail();
    }

    public static void setEnteredEmail(String email) {
        SettingsManager.getInstance().setEnteredEmail(email);
    }

    public static String getEnteredUsername() {
        return SettingsManager.getInstance().getEnteredUsername();
    }

    public static void setEnteredUsername(String username) {
        SettingsManager.getInstance().setEnteredUsername(username);
    }
}
