package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyCapturer;
import com.instabug.library.util.InstabugMemoryUtils;

import h.c.m_2;

/**
 * Captures each node's view hierarchy, but only while the device does not report low memory.
 */
final class ViewHierarchyCaptureFunction implements h.c.e.e_2<ViewHierarchyNode, m_2<ViewHierarchyNode>> {

    @Override
    public m_2<ViewHierarchyNode> apply(ViewHierarchyNode viewHierarchyNode) {
        if (!InstabugMemoryUtils.isLowMemory()){

            return ViewHierarchyCapturer.capture(viewHierarchyNode)
                    .b(h.c.a.b.b_2.a())
                    .a(h.c.i.b_2.b());
        } else{
            return null;
        }
    }
}
