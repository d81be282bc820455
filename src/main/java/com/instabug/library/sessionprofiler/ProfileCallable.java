/*
 * Wraps one profiler sample as a Callable so Observable.fromCallable can run it. Calling it
 * records a sample for the stored timestamp and returns that same timestamp.
 */
package com.instabug.library.sessionprofiler;

import java.util.concurrent.Callable;

class ProfileCallable implements Callable {
    final SessionProfiler profiler;
    final long timestamp;

    ProfileCallable(SessionProfiler profiler, long timestamp) {
        this.profiler = profiler;
        this.timestamp = timestamp;
    }

    public Long collectSample() {
        profiler.sample(timestamp);
        return timestamp;
    }

    @Override
    public Object call() throws Exception {
        return collectSample();
    }
}
