package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.library.util.InstabugMemoryUtils;

import io.reactivex.Observable;

/**
 * Adds each root node to the seed's children before inspecting it, so the seed lists every root
 * even when memory is low.
 */
final class SeedHierarchyMapper implements io.reactivex.functions.Function<ViewHierarchyNode, Observable<ViewHierarchyNode>> {

    final ViewHierarchyNode seedNode;

    SeedHierarchyMapper(ViewHierarchyNode seedNode) {
        this.seedNode = seedNode;
    }

    @Override
    public Observable<ViewHierarchyNode> apply(ViewHierarchyNode child) {

        // update seed children
        seedNode.addChild(child);

        if (!InstabugMemoryUtils.isLowMemory()){
            return Observable.just(ViewHierarchyNodeConverter.inspectChildNode(child));
        }
        else {
            return null;
        }
    }
}
