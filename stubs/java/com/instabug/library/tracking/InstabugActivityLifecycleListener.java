// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its activity tracking.
package com.instabug.library.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.library._InstabugActivity;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.model.Session;

/**
 * Keeps the current app activity, posts its lifecycle events, counts the SDK's own open screens,
 * and posts a session START when the first activity starts and FINISH when the last one stops.
 */
public class InstabugActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    private int startedActivities;
    private int openSdkScreens;

    public synchronized boolean hasOpenSdkScreens() {
        return openSdkScreens > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof _InstabugActivity) {
            synchronized (this) {
                openSdkScreens++;
            }
        }
        CurrentActivityLifeCycleEventBus.getInstance().post(ActivityLifeCycleEvent.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            SessionStateEventBus.getInstance().post(Session.SessionState.START);
        }
        CurrentActivityLifeCycleEventBus.getInstance().post(ActivityLifeCycleEvent.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof _InstabugActivity)) {
            InstabugCore.setTargetActivity(activity);
        }
        CurrentActivityLifeCycleEventBus.getInstance().post(ActivityLifeCycleEvent.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CurrentActivityLifeCycleEventBus.getInstance().post(ActivityLifeCycleEvent.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            SessionStateEventBus.getInstance().post(Session.SessionState.FINISH);
        }
        CurrentActivityLifeCycleEventBus.getInstance().post(ActivityLifeCycleEvent.STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof _InstabugActivity) {
            synchronized (this) {
                openSdkScreens--;
            }
        }
        if (InstabugCore.getTargetActivity() == activity) {
            InstabugCore.setTargetActivity(null);
        }
        CurrentActivityLifeCycleEventBus.getInstance().post(ActivityLifeCycleEvent.DESTROYED);
    }
}
