package com.instabug.bug.extrascreenshot.hierarchy;

import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyCapturer;
import com.instabug.library.util.InstabugMemoryUtils;

import io.reactivex.Observable;

/**
 * Captures each node's view hierarchy, but only while the device does not report low memory.
 */
final class ViewHierarchyCaptureFunction implements io.reactivex.functions.Function<ViewHierarchyNode, Observable<ViewHierarchyNode>> {

    @Override
    public Observable<ViewHierarchyNode> apply(ViewHierarchyNode viewHierarchyNode) {
        if (!InstabugMemoryUtils.isLowMemory()){

            return ViewHierarchyCapturer.capture(viewHierarchyNode)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.schedulers.Schedulers.io());
        } else{
            return null;
        }
    }
}
