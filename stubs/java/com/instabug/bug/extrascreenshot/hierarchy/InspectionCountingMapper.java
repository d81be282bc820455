// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a step of the view-hierarchy inspection.
package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Function;

/** Logs how many nodes each captured root holds, while its inspection is still pending. */
final class InspectionCountingMapper implements Function<ViewHierarchyNode, ViewHierarchyNode> {
    final ViewHierarchyInspector.InspectionCounter counter;

    InspectionCountingMapper(ViewHierarchyInspector.InspectionCounter counter) {
        this.counter = counter;
    }

    private static int count(ViewHierarchyNode node) {
        int total = 1;
        for (ViewHierarchyNode child : node.getChildren()) {
            total += count(child);
        }
        return total;
    }

    @Override
    public ViewHierarchyNode apply(ViewHierarchyNode node) {
        InstabugSDKLogger.v(ViewHierarchyInspector.class, "root " + node.getId() + " captured with " + count(node)
                + " nodes, inspection pending: " + counter.hasPending());
        return node;
    }
}
