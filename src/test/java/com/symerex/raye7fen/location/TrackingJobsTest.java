/*
 * Sends the app a location batch as the fused provider would and waits for work to be queued with
 * JobScheduler. It then runs that work by hand and expects the backend to hold the batch's first
 * location for the logged-in driver.
 */
package com.symerex.raye7fen.location;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Background tracking, from the fused provider's broadcast to the backend. */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    /**
     * Builds a fix with the fused provider name and only latitude and longitude set.
     */
    private static Location at(double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    @Test
    public void aLocationBatchIsPostedToTheBackend() throws Exception {
        // try-with-resources stops the host's servers even if an assertion fails.
        try (AppHost host = new AppHost()) {
            People me = People.signUp(host, "01000000001", "Dina", "driver").logIn();
            Application app = RuntimeEnvironment.getApplication();
            // The provider answers the app's PendingIntent with a batch; the first location counts.
            Intent batch = new Intent(LocationUpdatesIntentService.ACTION_PROCESS_UPDATES).setPackage(app.getPackageName())
                    .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                            LocationResult.create(Arrays.asList(at(30.05, 31.24), at(30.06, 31.25))));
            // The broadcast is restricted to the app's package, so only the app receives it.
            app.sendBroadcast(batch);
            AppHost.waitFor(() -> !app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
            // The job scheduler then runs the queued work.
            Robolectric.buildService(LocationUpdatesIntentService.class).create().get().onHandleWork(batch);
            // Waits until the backend's recorded latitude, index 0, is non-zero.
            AppHost.waitFor(() -> host.backend.lastLocationOf(me.id)[0] != 0);
            // Expects 30.05, 31.24 within 1e-9, not the batch's second fix.
            assertArrayEquals(new double[]{30.05, 31.24}, host.backend.lastLocationOf(me.id), 1e-9);
        }
    }
}
