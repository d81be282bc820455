// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the bus of view-hierarchy inspection events.
package com.instabug.bug.screenshot.viewhierarchy.utilities;

import com.instabug.bug.extrascreenshot.hierarchy.ViewHierarchyNodeConverter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ViewHierarchyInspectorEventBus {
    private static ViewHierarchyInspectorEventBus instance;
    private final Subject<ViewHierarchyNodeConverter.InspectionEvent> subject =
            PublishSubject.<ViewHierarchyNodeConverter.InspectionEvent>create().toSerialized();

    public static synchronized ViewHierarchyInspectorEventBus getInstance() {
        if (instance == null) {
            instance = new ViewHierarchyInspectorEventBus();
        }
        return instance;
    }

    public Disposable subscribe(Consumer<? super ViewHierarchyNodeConverter.InspectionEvent> consumer) {
        return subject.subscribe(consumer);
    }

    public void post(ViewHierarchyNodeConverter.InspectionEvent event) {
        subject.onNext(event);
    }
}
