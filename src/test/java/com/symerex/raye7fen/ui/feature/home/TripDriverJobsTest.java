/*
 * Robolectric tests that drive the home screen as a logged-in driver against the backend run by
 * AppHost. Each test first builds server state through People calls, such as trips, pickups,
 * joined or invited passengers. It then starts HomeActivity with home(), finds a card with last()
 * and clicks through menus and dialogs. Results are checked by polling the server schedule with
 * AppHost.waitFor. Server state has to exist before home() is called, because the card list is
 * filled when the activity starts.
 */
package com.symerex.raye7fen.ui.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.home.dialog.FeedbackSheet;
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity;
import com.symerex.raye7fen.ui.popups.ActionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Home jobs 19-23: a driver posts, unschedules, sizes, starts and ends trips and drops an invitation. */
@RunWith(RobolectricTestRunner.class)
public class TripDriverJobsTest {
    private AppHost host;
    private People omar, sara;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Sara is only signed up; Omar alone gets a stored session, so the app acts as him.
        sara = person(host, "01000000032", "Sara", "passenger");
        // person() runs first so the user record stored by logIn already carries the commute
        // times.
        omar = logIn(person(host, "01000000031", "Omar", "driver"));
    }

    @After
    public void tearDown() {
        // Runs after every test, so each test starts with a fresh host.
        host.close();
    }

    /** Signs a person up through the backend with commute times. */
    static People person(AppHost host, String phone, String name, String mode) throws Exception {
        People r = People.signUp(host, phone, name, mode);
        // The 08:30 arrival here matches the time tomorrow() builds, so planned trips and pickups
        // fall on the morning commute.
        r.call("PUT", "users/me", "{\"work_arrival_time\":\"08:30\",\"work_departure_time\":\"17:00\",\"commute_type\":\"BOTH\"}");
        return r;
    }

    /** Stores the session and the user as the app does after a login. */
    static People logIn(People r) throws Exception {
        r.logIn();
        // An empty PUT changes nothing and answers with the current user; its "user" object is
        // stored as a JSON string under "user".
        AppPreferences.getInstance(RuntimeEnvironment.getApplication())
                .setString("user", r.call("PUT", "users/me", "{}").getAsJsonObject().getAsJsonObject("user").toString());
        return r;
    }

    /** The home screen, once the week is on it, laid out whole. */
    static HomeActivity home(AppHost host) {
        // Location was granted and the tutorials were seen at an earlier start.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setBoolean("tutorial_passenger", false);
        // Setting both tutorial flags to false keeps tutorial overlays from covering the cards.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setBoolean("tutorial_driver", false);
        // Location permissions are granted up front so the activity shows no permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = (HomeActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        RecyclerView list = home.findViewById(R.id.recycler);
        // The adapter is filled asynchronously, so the wait holds until at least one card exists.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A 40000 px tall exact height makes the RecyclerView lay out every card, not only the
        // first screen; otherwise last() could miss cards further down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return home;
    }

    /** The last card on the list that holds the view. */
    static View last(HomeActivity home, int id) {
        ViewGroup list = home.findViewById(R.id.recycler);
        // The scan runs from the last child backward, so if cards 0 and 3 both show the view, card
        // 3 is returned.
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View v = list.getChildAt(i).findViewById(id);
            // Views that are invisible or gone are skipped, so a card that only hides the view
            // does not count.
            if (v != null && v.getVisibility() == View.VISIBLE) return list.getChildAt(i);
        }
        // The failure message names the id by its resource entry name rather than its number.
        throw new AssertionError("no card with " + home.getResources().getResourceEntryName(id));
    }

    static JsonObject schedule(People who) {
        try {
            return who.call("GET", "users/me/schedule", null).getAsJsonObject();
        } catch (Exception e) {
            // Checked exceptions are wrapped so this can be called inside waitFor lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** Tomorrow at the morning commute time, as the server writes times. */
    static String tomorrow() {
        // The calendar and the formatter use the default time zone, so the text ends in that
        // zone's offset, such as +0200 after 08:30:00.000.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 30);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(c.getTime());
    }

    private JsonObject trip() {
        // Tests create at most one trip for Omar, so index 0 is that trip.
        return schedule(omar).getAsJsonArray("trips").get(0).getAsJsonObject();
    }

    /** Omar's trip tomorrow morning with Sara in it (accepted), or only invited. */
    private int tripWithSara(boolean accepted) throws Exception {
        int pickup = sara.plan("pickups", tomorrow());
        int trip = omar.plan("trips", tomorrow());
        if (accepted) {
            // Accepted adds Sara straight onto the trip; otherwise a request is sent and she is
            // only invited.
            omar.call("POST", "trips/passengers", "{\"pickup_id\":" + pickup + ",\"trip_type\":\"home_to_work\",\"pickup_time\":\"" + tomorrow() + "\"}");
        } else {
            omar.call("POST", "trips/" + trip + "/requests", "{\"passengers\":[{\"pickup_id\":" + pickup + ",\"has_pickup\":true}]}");
        }
        return trip;
    }

    @Test
    public void postingATripOpensMatchedPassengers() throws Exception {
        HomeActivity home = home(host);
        // The last card showing a post-trip button receives the click.
        last(home, R.id.btn_trip).findViewById(R.id.btn_trip).performClick();
        Intent next = AppHost.nextIntent(home);
        assertEquals(MatchedPassengersActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one trip exists on the server after the click.
        assertEquals(1, schedule(omar).getAsJsonArray("trips").size());
        // The last card is an evening: work to home.
        assertEquals("Smart Village", trip().get("source_area").getAsString());
        assertEquals("Maadi", trip().get("destination_area").getAsString());
    }

    @Test
    public void anEmptyTripIsUnscheduled() throws Exception {
        omar.plan("trips", tomorrow());
        HomeActivity home = home(host);
        // The menu belongs to the last card showing btn_addPassengers; delete is chosen, then
        // confirmed with yes.
        last(home, R.id.btn_addPassengers).findViewById(R.id.iv_Menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deleteTrip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppHost.waitFor(() -> schedule(omar).getAsJsonArray("trips").size() == 0);
    }

    @Test
    public void theSeatsAreSaved() throws Exception {
        omar.plan("trips", tomorrow());
        // Moving the bar to step 1 leaves the server holding 2 seats.
        assertEquals(2, seats(1));
    }

    /** Moves the seats bar of the trip on the card to the step and confirms; the seats the server then holds. */
    private int seats(int step) {
        HomeActivity home = home(host);
        // tv_startTripLablel is used only to pick the card whose menu gets opened.
        last(home, R.id.tv_startTripLablel).findViewById(R.id.iv_Menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_editSeats).performClick();
        android.app.Dialog seats = ShadowDialog.getLatestDialog();
        // The seats dialog's bar is looked up by walking its decor view with findSeekBar.
        findSeekBar(seats.getWindow().getDecorView()).setProgress(step);
        seats.findViewById(R.id.btn_confirm).performClick();
        // The wait ends once the server's seats differ from 3, the count the trip held before the
        // edit.
        AppHost.waitFor(() -> trip().get("seats").getAsInt() != 3);
        return trip().get("seats").getAsInt();
    }

    /**
     * Depth-first search in child order; returns the first SeekBar found, or null if the tree
     * holds none.
     */
    private static SeekBar findSeekBar(View v) {
        if (v instanceof SeekBar) return (SeekBar) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            SeekBar s = findSeekBar(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    @Test
    public void aTripStartsAndEnds() throws Exception {
        tripWithSara(true);
        HomeActivity home = home(host);
        last(home, R.id.btn_startTrip).findViewById(R.id.tv_startTripLablel).performClick();
        // Starting shows a PointsDialog, and the server then marks the trip started.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PointsDialog);
        AppHost.waitFor(() -> "started".equals(trip().get("status").getAsString()));
        // A second home screen is started so the monthly earnings are loaded again after the
        // start.
        HomeActivity again = home(host);
        // Sara's 25 points, a point an EGP, earned this month.
        AppHost.waitFor(() -> "25.0 EGP".equals(((TextView) again.findViewById(R.id.monthly_revenue_tv)).getText().toString()));
        again.findViewById(R.id.monthly_revenue_cv).performClick();
        assertTrue(People.texts(People.shown(ActionDialog.class)).contains("You earned 25.00 EGP this month."));
        View end = last(again, R.id.btn_endTrip).findViewById(R.id.btn_endTrip);
        // The end button's texts must be exactly one string, "End trip".
        assertEquals("[End trip]", AppHost.texts(end).toString());
        end.performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("End this trip?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Ending the trip removes it from Omar's schedule.
        AppHost.waitFor(() -> schedule(omar).getAsJsonArray("trips").size() == 0);
    }

    @Test
    public void anInvitationIsCancelledFromThePassengerRow() throws Exception {
        tripWithSara(false);
        HomeActivity home = home(host);
        View card = last(home, R.id.recyclerPassengers);
        RecyclerView rows = card.findViewById(R.id.recyclerPassengers);
        // The nested passenger list gets its own measure and layout so its rows exist as children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 4000);
        // The row texts are passed as the assertion message, so a failure shows what the rows
        // held.
        assertTrue(AppHost.texts(rows).toString(), AppHost.texts(rows).toString().contains("Sara") && AppHost.texts(rows).contains("Sent"));
        rows.getChildAt(0).findViewById(R.id.iv_cancel_invitation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // Any status starting with "cancel" passes.
        AppHost.waitFor(() -> trip().getAsJsonArray("passengers").get(0).getAsJsonObject().get("status").getAsString().startsWith("cancel"));
    }

    // ----- the rules these jobs rest on -----

    @Test
    public void startingATripNobodyJoinedShowsTheServersError() throws Exception {
        // Sara is only invited here, so nobody has joined the trip.
        tripWithSara(false);
        HomeActivity home = home(host);
        last(home, R.id.btn_startTrip).findViewById(R.id.tv_startTripLablel).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialog);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("No passenger has joined this trip yet"));
        // The rejected start leaves the trip pending on the server.
        assertEquals("pending", trip().get("status").getAsString());
    }

    @Test
    public void withAPassengerAboardTheSeatsCountFromThePassengers() throws Exception {
        tripWithSara(true);
        // With Sara aboard, step 3 leaves the server holding 4 seats.
        assertEquals(4, seats(3));
    }

    @Test
    public void aTripWithAJoinedPassengerIsCancelledWithAReason() throws Exception {
        tripWithSara(true);
        HomeActivity home = home(host);
        last(home, R.id.btn_startTrip).findViewById(R.id.iv_Menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deleteTrip).performClick();
        // The wait holds until a FeedbackSheet fragment exists and its view has been created.
        AppHost.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedbackSheet && f.getView() != null));
        View sheet = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedbackSheet).findFirst().get().getView();
        assertTrue(AppHost.texts(sheet).toString(), AppHost.texts(sheet).toString().contains("Sara"));
        // The reason is given in order: yes, then the text, then send.
        sheet.findViewById(R.id.btn_yes).performClick();
        ((EditText) sheet.findViewById(R.id.feedback_et)).setText("Car broke down");
        sheet.findViewById(R.id.btn_send).performClick();
        AppHost.waitFor(() -> schedule(omar).getAsJsonArray("trips").size() == 0);
        // Cancelling drops the driver from Sara's pickup.
        assertTrue(!schedule(sara).getAsJsonArray("pickups").get(0).getAsJsonObject().has("driver"));
    }
}
