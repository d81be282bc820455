// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the bus of events between the SDK modules.
package com.instabug.library.core.eventbus.coreeventbus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class SDKCoreEventPublisher {
    private static final Subject<SDKCoreEvent> subject = PublishSubject.<SDKCoreEvent>create().toSerialized();

    public static Disposable subscribe(Consumer<? super SDKCoreEvent> consumer) {
        return subject.subscribe(consumer);
    }

    public static void post(SDKCoreEvent event) {
        subject.onNext(event);
    }
}
