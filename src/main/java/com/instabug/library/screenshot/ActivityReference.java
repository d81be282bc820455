/*
 * Holds an activity through a weak reference so it can still be garbage-collected. It returns the
 * activity only while it is not finishing and, on API 17 and up, not destroyed.
 */
package com.instabug.library.screenshot;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class ActivityReference {
    private WeakReference<Activity> activityRef;

    private boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            return !activity.isFinishing() && !activity.isDestroyed();
        } else {
            return !activity.isFinishing();
        }
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        }

        Activity activity = activityRef.get();

        if (!isActivityAlive(activity)) {
            return null;
        }

        return activity;
    }
}
