/*
 * Runs ViewHierarchyNodeConverter.processNode on the wrapped node from a Callable and returns that
 * same node object, updated in place rather than copied.
 */
package com.instabug.bug.extrascreenshot.hierarchy;

import java.util.concurrent.Callable;

final class NodeSnapshotCallable implements Callable<ViewHierarchyNode> {

    final ViewHierarchyNode node;

    NodeSnapshotCallable(ViewHierarchyNode node) {
        this.node = node;
    }

    public ViewHierarchyNode snapshot() {
        ViewHierarchyNode requestNode = node;
        ViewHierarchyNodeConverter.processNode(requestNode);

        return requestNode;
    }

    @Override
    public ViewHierarchyNode call() throws Exception {
        return snapshot();
    }
}
