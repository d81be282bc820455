// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the bus of session start and finish events.
package com.instabug.library.core.eventbus;

import com.instabug.library.model.Session;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Delivers each posted event to every subscriber, on the posting thread. */
public class SessionStateEventBus {
    private static SessionStateEventBus instance;
    private final Subject<Session.SessionState> subject = PublishSubject.<Session.SessionState>create().toSerialized();

    public static synchronized SessionStateEventBus getInstance() {
        if (instance == null) {
            instance = new SessionStateEventBus();
        }
        return instance;
    }

    public Disposable subscribe(Consumer<? super Session.SessionState> consumer) {
        return subject.subscribe(consumer);
    }

    public void post(Session.SessionState event) {
        subject.onNext(event);
    }
}
