package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * Counts each subscription start so InspectionDisposeAction can tell when none remain.
 */
final class InspectionSubscribeConsumer implements h.c.e.d_2<h.c.b.b_2> {

    final ViewHierarchyInspector.InspectionCounter counter;

    InspectionSubscribeConsumer(ViewHierarchyInspector.InspectionCounter counter) {
        this.counter = counter;
    }

    @Override
    public void accept(h.c.b.b_2 disposable) {

        long tokenTime = System.currentTimeMillis();
        InstabugSDKLogger.v(ViewHierarchyInspector.class, "subscribe called, time in MS: " + tokenTime);

        counter.increment();
    }
}
