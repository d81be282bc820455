/*
 * Tests the matched-passengers screen from the driver's side. Dina is logged in as the driver and
 * Rami is signed up as a passenger. A trip and a pickup are planned at one slot, and the screen
 * opens with that time and a home_to_work type. Adding Rami from the list must then put him on the
 * trip, as the backend reports it.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.communication.ShadowSupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A driver adds a passenger matched to the ride to the route. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
public class MatchedPassengersJobsTest {
    /**
     * Trip and pickup share this slot, so Rami is matched to Dina's ride.
     */
    static final String SLOT = "2030-01-07T08:00:00.000+0200";
    private AppHost host;
    private People me, rider;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        rider = People.signUp(host, "01000000002", "Rami", "passenger");
        me = People.signUp(host, "01000000001", "Dina", "driver").logIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aMatchedPassengerIsAddedToTheRoute() throws Exception {
        int tripId = me.plan("trips", SLOT);
        int pickupId = rider.plan("pickups", SLOT);
        // The screen gets the time and the trip type as extras, not the trip id.
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), MatchedPassengersActivity.class)
                .putExtra("pickup_time", SLOT).putExtra("pickup_type", "home_to_work"));
        RecyclerView list = screen.findViewById(R.id.matched_passengers_list);
        AppHost.waitFor(() -> AppHost.texts(list).contains("Rami Test"));
        list.getChildAt(0).findViewById(R.id.add_btn).performClick();
        // The one-element holder lets the polling lambda hand the last fetched trip to the
        // assertion below.
        JsonObject[] trip = new JsonObject[1];
        // Polls the backend until the trip lists one passenger.
        AppHost.waitFor(() -> {
            try {
                trip[0] = me.call("GET", "trips/" + tripId, null).getAsJsonObject().getAsJsonObject("trip");
                return trip[0].getAsJsonArray("passengers").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // That passenger's id must be Rami's.
        assertEquals(rider.id, trip[0].getAsJsonArray("passengers").get(0).getAsJsonObject().get("id").getAsInt());
        assertTrue(pickupId > 0);
    }
}
