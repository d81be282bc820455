/*
 * Opens CommunicationEpicActivity on page 1 with "started" true, which is the live route of a
 * trip. The PubNub stub runs during each test, and maps are replaced by ShadowSupportMapFragment.
 * The first test waits for the trip to load and checks that the action button starts a Maps
 * directions URL from the trip's source to its destination. The second opens a trip id that was
 * never planned, waits for a toast and checks that the button starts nothing. Each test stops the
 * stub in finally, after the host has been closed by try-with-resources.
 */
package com.symerex.raye7fen.ui.feature.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.stub.PubNubStub;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A started trip's live route, up to the hand-over to the Maps app for directions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
public class RouteJobsTest {

    @Test
    public void aStartedTripShowsTheRouteAndHandsDirectionsToMaps() throws Exception {
        PubNubStub pubnub = new PubNubStub();
        try (AppHost host = new AppHost()) {
            pubnub.start(PubNubStub.DEFAULT_PORT);
            // logIn returns the same People, so the call chains and the driver's session is stored
            // before the screen opens.
            People driver = People.signUp(host, "01000000001", "Dina", "driver").logIn();
            int tripId = driver.plan("trips", "2030-01-07T08:00:00.000+0200");
            CommunicationEpicActivity route = (CommunicationEpicActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), CommunicationEpicActivity.class)
                    .putExtra("position", 1).putExtra("id", tripId).putExtra("isTrip", true).putExtra("started", true));
            assertEquals(route.getString(R.string.navigation), ((TextView) route.findViewById(R.id.tv_nav)).getText().toString());
            AppHost.waitFor(() -> route.viewModel.getResponseLiveData().getValue() != null);
            AppHost.waitFor(() -> true);
            route.findViewById(R.id.fab).performClick();
            Intent maps = shadowOf(route).getNextStartedActivity();
            // The origin and destination are the Maadi and Smart Village coordinates that plan
            // sends as source and destination. The data string is the assertion's message, so a
            // failure shows the actual URL.
            assertTrue(maps.getDataString(), maps.getDataString().startsWith("https://www.google.com/maps/dir/?api=1&origin=29.96,31.25&destination=30.07,31.02"));
        } finally {
            pubnub.stop();
        }
    }

    @Test
    public void directionsWaitForTheTrip() throws Exception {
        PubNubStub pubnub = new PubNubStub();
        try (AppHost host = new AppHost()) {
            pubnub.start(PubNubStub.DEFAULT_PORT);
            People.signUp(host, "01000000001", "Dina", "driver").logIn();
            Activity route = host.start(new Intent(RuntimeEnvironment.getApplication(), CommunicationEpicActivity.class)
                    .putExtra("position", 1).putExtra("id", 404).putExtra("isTrip", true).putExtra("started", true));
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // With no trip loaded, a tap on the button must not start any activity.
            route.findViewById(R.id.fab).performClick();
            assertNull(shadowOf(route).getNextStartedActivity());
        } finally {
            pubnub.stop();
        }
    }
}
