/*
 * Tests the matched-drivers screen, opened with one of the passenger's pickups built from the
 * schedule. It runs with a shadow for the support map fragment and the Google Maps package
 * instrumented, so the screen can be created under Robolectric. Driver Dina is signed up and
 * passenger Rami is logged in. The tests plan trips and pickups at one slot through the API,
 * choose drivers in the list and check what the backend records.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.communication.ShadowSupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A passenger picks from the drivers matched to the pickup and asks them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
public class MatchedDriversJobsTest {
    /**
     * One slot shared by trips and pickups, so they match in time.
     */
    static final String SLOT = "2030-01-07T08:00:00.000+0200";
    private AppHost host;
    private People driver, me;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        driver = People.signUp(host, "01000000001", "Dina", "driver");
        // Only the passenger is logged in, and the driver account is used only through its API
        // calls.
        me = People.signUp(host, "01000000002", "Rami", "passenger").logIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private Activity open(int pickupId) throws Exception {
        JsonObject pickup = null;
        // Scans Rami's schedule for the pickup with this id, and pickup stays null if none
        // matches.
        for (com.google.gson.JsonElement p : me.call("GET", "users/me/schedule", null).getAsJsonObject().getAsJsonArray("pickups"))
            if (p.getAsJsonObject().get("id").getAsInt() == pickupId) pickup = p.getAsJsonObject();
        // The schedule's pickup, as the home screen hands it on.
        PickupDetails details = new Gson().fromJson(pickup, PickupDetails.class);
        // The pickup is passed to the screen under the "pickup" extra.
        return host.start(new Intent(RuntimeEnvironment.getApplication(), MatchedDriversActivity.class).putExtra("pickup", details));
    }

    @Test
    public void aChosenDriverIsAskedToTakeThePassenger() throws Exception {
        int tripId = driver.plan("trips", SLOT);
        Activity screen = open(me.plan("pickups", SLOT));
        RecyclerView list = screen.findViewById(R.id.driversRV);
        // Waits until the adapter is set and exactly one row is bound.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(AppHost.texts(list).contains("Dina  Test"));
        list.getChildAt(0).performClick();
        // Tapping a row selects it, and the counter then reads users_selected formatted with 1.
        assertEquals(screen.getResources().getString(R.string.users_selected, 1), ((TextView) screen.findViewById(R.id.users_selected)).getText().toString());
        screen.findViewById(R.id.great_btn).performClick();
        // The test waits for the screen to finish before it reads the backend.
        AppHost.waitFor(screen::isFinishing);
        JsonObject trip = driver.call("GET", "trips/" + tripId, null).getAsJsonObject().getAsJsonObject("trip");
        // The driver's trip now lists the passenger with pending status.
        assertEquals("pending", trip.getAsJsonArray("passengers").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aChosenDriverWithoutATripIsNotifiedAndAnUnchosenOneIsNot() throws Exception {
        // A second driver, with no trip planned.
        People other = People.signUp(host, "01000000003", "Omar", "driver");
        int pickupId = me.plan("pickups", SLOT);
        Activity screen = open(pickupId);
        RecyclerView list = screen.findViewById(R.id.driversRV);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Both drivers are listed in no fixed order, so the row whose texts include Dina's name is
        // chosen.
        list.getChildAt(AppHost.texts(list.getChildAt(0)).contains("Dina  Test") ? 0 : 1).performClick();
        screen.findViewById(R.id.great_btn).performClick();
        AppHost.waitFor(screen::isFinishing);
        JsonObject pickup = me.call("GET", "users/me/schedule", null).getAsJsonObject().getAsJsonArray("pickups").get(0).getAsJsonObject();
        // Only the chosen driver is in notified_drivers, and Omar is left out.
        assertEquals(1, pickup.getAsJsonArray("notified_drivers").size());
        assertEquals("Dina", pickup.getAsJsonArray("notified_drivers").get(0).getAsJsonObject().get("first_name").getAsString());
        assertTrue(other.id > 0);
    }
}
