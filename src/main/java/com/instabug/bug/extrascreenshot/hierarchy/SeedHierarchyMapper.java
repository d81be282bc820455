package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.library.util.InstabugMemoryUtils;

import h.c.m_2;

/**
 * Adds each root node to the seed's children before inspecting it, so the seed lists every root
 * even when memory is low.
 */
final class SeedHierarchyMapper implements h.c.e.e_2<ViewHierarchyNode, m_2<ViewHierarchyNode>> {

    final ViewHierarchyNode seedNode;

    SeedHierarchyMapper(ViewHierarchyNode seedNode) {
        this.seedNode = seedNode;
    }

    @Override
    public m_2<ViewHierarchyNode> apply(ViewHierarchyNode child) {

        // update seed children
        seedNode.addChild(child);

        if (!InstabugMemoryUtils.isLowMemory()){
            return m_2.a(ViewHierarchyNodeConverter.inspectChildNode(child));
        }
        else {
            return null;
        }
    }
}
