package com.instabug.library.sessionprofiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.instabug.library.Feature;
import com.instabug.library.FeaturesManager;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The session profiler: enabled by the SDK's server, it samples the device while the app's session lasts. */
@RunWith(RobolectricTestRunner.class)
public class SessionProfilerJobsTest {

    private static int samples() {
        return SessionProfiler.getInstance().getTimeline().getMemoryUsages().size();
    }

    /** Lets the profiler's thread take the samples that fall due in this time. */
    private static void run(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    @Test
    public void theProfilerSamplesWhileTheSessionLastsAndStopsWithIt() throws Exception {
        try (AppHost host = new AppHost().publishAndroidVersion(371)) {
            // The application asked for the features before the stand-in server ran.
            FeaturesManager.getInstance().fetchFeatures();
            AppHost.waitFor(() -> FeaturesManager.getInstance().getFeatureState(Feature.SESSION_PROFILER) == Feature.State.ENABLED);
            int before = samples();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            run(2500);
            assertTrue(samples() - before >= 3);
            assertTrue(SessionProfiler.getInstance().getTimeline().getBatteryStates().size() >= 1);

            splash.pause().stop(); // the last screen leaves: the session ends
            run(500);
            int atEnd = samples();
            run(1500);
            assertEquals(atEnd, samples());
        }
    }
}
