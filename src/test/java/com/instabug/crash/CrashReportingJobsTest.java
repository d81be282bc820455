package com.instabug.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.instabug.crash.cache.CrashManager;
import com.symerex.raye7fen.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Crash reporting: the SDK, started with the app, reports an uncaught exception through its
 * crash reporter, which records the crash time and sends the crash to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingJobsTest {

    @Test
    public void anUncaughtExceptionOnAWorkerThreadIsRecordedAndSent() throws Exception {
        try (AppHost host = new AppHost().publishAndroidVersion(371)) {
            host.launch();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("no route");
            }, "route-worker");
            worker.start();
            worker.join();

            assertTrue(CrashManager.getInstance().getLastCrashTime() > 0);
            AppHost.waitFor(() -> !host.instabug.crashes().isEmpty());
            JsonObject crash = host.instabug.crashes().get(0);
            assertEquals("route-worker", crash.get("thread").getAsString());
            assertTrue(crash.get("exception").getAsString().contains("IllegalStateException: no route"));
        }
    }
}
