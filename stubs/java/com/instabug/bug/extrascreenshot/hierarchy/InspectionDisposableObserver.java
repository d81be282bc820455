// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the end of the view-hierarchy inspection.
package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.bug.BugManager;
import com.instabug.bug.model.Bug;
import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyInspectorEventBus;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.observers.DisposableObserver;

/** On completion stores the seed's JSON on the current bug; posts COMPLETED or FAILED. */
final class InspectionDisposableObserver extends DisposableObserver<ViewHierarchyNode> {
    final ViewHierarchyNode seedNode;

    InspectionDisposableObserver(ViewHierarchyNode seedNode) {
        this.seedNode = seedNode;
    }

    @Override
    public void onNext(ViewHierarchyNode node) {
    }

    @Override
    public void onError(Throwable e) {
        InstabugSDKLogger.e(ViewHierarchyInspector.class, "view hierarchy inspection failed", e);
        Bug bug = BugManager.getInstance().getBug();
        if (bug != null) {
            bug.setViewHierarchyInspectionState(Bug.ViewHierarchyInspectionState.FAILED);
        }
        ViewHierarchyInspectorEventBus.getInstance().post(ViewHierarchyNodeConverter.InspectionEvent.FAILED);
    }

    @Override
    public void onComplete() {
        Bug bug = BugManager.getInstance().getBug();
        if (bug != null) {
            bug.setViewHierarchy(ViewHierarchyInspector.toJson(seedNode).toString());
            bug.setViewHierarchyInspectionState(Bug.ViewHierarchyInspectionState.DONE);
        }
        ViewHierarchyInspectorEventBus.getInstance().post(ViewHierarchyNodeConverter.InspectionEvent.COMPLETED);
    }
}
