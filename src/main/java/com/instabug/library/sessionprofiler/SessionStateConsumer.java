/*
 * Listens on the session-state bus, starting the profiler when a session starts and stopping it
 * when one finishes. Other states are ignored.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.model.Session;

class SessionStateConsumer implements io.reactivex.functions.Consumer {
    final SessionProfiler profiler;

    SessionStateConsumer(SessionProfiler profiler) {
        this.profiler = profiler;
    }

    public void onSessionStateChanged(Session.SessionState sessionState) {
        if (sessionState == Session.SessionState.START) {
            profiler.start();
        } else if (sessionState == Session.SessionState.FINISH) {
            profiler.stop();
        }
    }

    @Override
    public void accept(Object sessionState) throws Exception {
        // Events arrive as Object through the raw Consumer, so each one is cast to SessionState
        // here.
        onSessionStateChanged((Session.SessionState) sessionState);
    }
}
