/*
 * Runs when an inspection subscription is disposed. It logs the time and decrements the counter
 * shared with InspectionSubscribeConsumer, which incremented it on subscribe. It deletes the
 * contents of the activity's view-hierarchy images directory only when no counted subscription
 * remains.
 */
package com.instabug.bug.extrascreenshot.hierarchy;

import android.app.Activity;

import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyDiskUtils;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;

final class InspectionDisposeAction implements io.reactivex.functions.Action {

    final Activity activity;
    final ViewHierarchyInspector.InspectionCounter counter;

    InspectionDisposeAction(ViewHierarchyInspector.InspectionCounter counter, Activity activity) {
        this.counter = counter;
        this.activity = activity;
    }

    @Override
    public void run() {

        long tokenTime = System.currentTimeMillis();
        InstabugSDKLogger.v(ViewHierarchyInspector.class, "un-subscribe called, time in MS: " + tokenTime);

        // The decrement comes before the check, so a count of 1 drops to 0 here and the directory
        // is cleaned.
        counter.decrement();
        // clean up the captured images once no inspection is running anymore
        if (!counter.hasPending()) {
            File dir = ViewHierarchyDiskUtils.getViewHierarchyImagesDirectory(activity);
            DiskUtils.cleanDirectory(dir);
        }
    }
}
