// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the bus of the current activity's lifecycle events.
package com.instabug.library.core.eventbus;

import com.instabug.library.tracking.ActivityLifeCycleEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Delivers each posted event to every subscriber, on the posting thread. */
public class CurrentActivityLifeCycleEventBus {
    private static CurrentActivityLifeCycleEventBus instance;
    private final Subject<ActivityLifeCycleEvent> subject = PublishSubject.<ActivityLifeCycleEvent>create().toSerialized();

    public static synchronized CurrentActivityLifeCycleEventBus getInstance() {
        if (instance == null) {
            instance = new CurrentActivityLifeCycleEventBus();
        }
        return instance;
    }

    public Disposable subscribe(Consumer<? super ActivityLifeCycleEvent> consumer) {
        return subject.subscribe(consumer);
    }

    public void post(ActivityLifeCycleEvent event) {
        subject.onNext(event);
    }
}
