// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a step of the view-hierarchy inspection.
package com.instabug.bug.extrascreenshot.hierarchy;

import io.reactivex.functions.Consumer;

/** Drops each captured root's bitmap (its image is saved by then) and marks the seed expandable. */
final class InspectionResultConsumer implements Consumer<ViewHierarchyNode> {
    final ViewHierarchyInspector.InspectionCounter counter;
    final ViewHierarchyNode seedNode;

    InspectionResultConsumer(ViewHierarchyInspector.InspectionCounter counter, ViewHierarchyNode seedNode) {
        this.counter = counter;
        this.seedNode = seedNode;
    }

    @Override
    public void accept(ViewHierarchyNode node) {
        node.clearBitmap();
        seedNode.setExpandable(true);
    }
}
