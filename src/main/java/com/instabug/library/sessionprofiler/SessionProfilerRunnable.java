/*
 * Self-rescheduling task that requests a sample for the profiler's elapsed time on the IO
 * scheduler, then reposts itself.
 */
package com.instabug.library.sessionprofiler;

class SessionProfilerRunnable implements Runnable {
    final SessionProfiler profiler;

    SessionProfilerRunnable(SessionProfiler profiler) {
        this.profiler = profiler;
    }

    @Override
    public void run() {
        try {
            profiler.sampleAsync(profiler.elapsedTime)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();
        } finally {
            // Kept in finally so the 500 ms loop continues even if starting a sample throws,
            // giving timestamps 0, 500, 1000 and so on.
            profiler.elapsedTime += 500L;
            profiler.handler.postDelayed(profiler.task, 500L);
        }
    }
}
