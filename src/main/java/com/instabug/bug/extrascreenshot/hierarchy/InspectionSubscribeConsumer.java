/*
 * Increments the shared counter when the inspection stream is subscribed, so that
 * InspectionDisposeAction can tell when the last subscription has been disposed.
 */
package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.library.util.InstabugSDKLogger;

final class InspectionSubscribeConsumer implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {

    final ViewHierarchyInspector.InspectionCounter counter;

    InspectionSubscribeConsumer(ViewHierarchyInspector.InspectionCounter counter) {
        this.counter = counter;
    }

    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) {

        long tokenTime = System.currentTimeMillis();
        InstabugSDKLogger.v(ViewHierarchyInspector.class, "subscribe called, time in MS: " + tokenTime);

        counter.increment();
    }
}
