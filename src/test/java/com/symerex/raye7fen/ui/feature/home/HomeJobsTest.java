/*
 * Runs HomeActivity against the backend that AppHost serves, using people made through People.
 * user signs a person up and saves commute times. logIn stores the session and the backend's full
 * copy of the user, and marks both tutorials as seen. Tests then open the home screen and check
 * what it shows, what it opens next and what the backend holds afterwards. invited sets up an
 * invitation and returns its ids as trip, pickup, request, and invitationTap passes it to the
 * screen through the "notificationExtra" extra. facebookUser makes a user without a work email
 * through raw HTTP calls that use the session stored in preferences.
 */
package com.symerex.raye7fen.ui.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.invitation.InvitationDialog;
import com.symerex.raye7fen.model.CardItem;
import com.symerex.raye7fen.model.CardType;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.model.request.DaySetting;
import com.symerex.raye7fen.model.request.DayStatus;
import com.symerex.raye7fen.notification.NotificationObject;
import com.symerex.raye7fen.notification.NotificationType;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.home.cards.DateTimeViewHolder;
import com.symerex.raye7fen.ui.feature.home.cards.InvitedHolder;
import com.symerex.raye7fen.ui.feature.home.cards.PickupEmptyCardHolder;
import com.symerex.raye7fen.ui.feature.home.community.JoinEmailFragment;
import com.symerex.raye7fen.ui.feature.home.community.VerifyEmailFragment;
import com.symerex.raye7fen.ui.feature.home.evaluation.EvaluationFragment;
import com.symerex.raye7fen.ui.feature.matcheddivers.MatchedDriversActivity;
import com.symerex.raye7fen.ui.feature.tutorial.TutorialActivity;
import com.symerex.raye7fen.ui.feature.wallet.purchase.PurchaseActivity;
import com.symerex.raye7fen.ui.popups.ActionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The home screen's jobs and the rules they rest on, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Tomorrow at 08:00 local time. Plans and the invitation payload share it, so the trip, the
     * pickup and the push fall in the same slot.
     */
    static final String TOMORROW_8 = time(1, 8);
    /**
     * Made fresh in setUp and closed in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Only the hour and minute are set, so seconds and milliseconds keep the current values. For
     * example, time(1, 8) gives a string like "yyyy-MM-ddT08:00:ss.SSS+0200" for tomorrow.
     * Locale.ROOT keeps the digits ASCII whatever the default locale is.
     */
    static String time(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(c.getTime());
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A signed-up, verified user with work times, logged in as the app stores it (tutorials seen). */
    private People user(String phone, String first, String mode) throws Exception {
        // The commute type and the work times are saved through the person's own session, after
        // sign-up has saved the name and the mode.
        People r = People.signUp(host, phone, first, mode);
        r.call("PUT", "users/me", "{\"commute_type\":\"BOTH\",\"work_arrival_time\":\"08:30\",\"work_departure_time\":\"17:30\"}");
        return r;
    }

    private People logIn(People r) throws Exception {
        r.logIn();
        // Replaces the "user" entry that People.logIn stored, which predates the commute PUT, with
        // the backend's current copy that includes it.
        prefs().setString("user", r.call("GET", "users/" + r.id, null).getAsJsonObject().getAsJsonObject("user").toString());
        // False means the tutorial was already seen, so home does not open it. The first test sets
        // it back to true to see TutorialActivity start.
        prefs().setBoolean("tutorial_passenger", false);
        prefs().setBoolean("tutorial_driver", false);
        return r;
    }

    private HomeActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private HomeActivity open(Intent intent) {
        HomeActivity home = (HomeActivity) host.start(intent);
        // Runs the queued main-looper work, so the screen's fragments are attached before a test
        // looks for them.
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static Fragment shownIn(HomeActivity a, int container) {
        // Returns the fragment currently in that container, or null if none is attached.
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    /** The schedule list laid out in full, once the backend's schedule has arrived. */
    private static RecyclerView schedule(HomeActivity a) {
        // The list is measured at 1080 by 30000 pixels so that every row of the week is laid out
        // as a child; holders only sees laid-out children.
        RecyclerView list = a.findViewById(R.id.recycler);
        AppHost.waitFor(() -> {
            // Layout is redone on each poll because the schedule arrives from the backend after
            // the screen opens.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 30000);
            // The wait ends once the adapter exists and holds at least one item.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return list;
    }

    private static <T> List<T> holders(RecyclerView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each laid-out child is mapped to its holder, and only holders of the requested type
            // are kept.
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(h)) out.add(type.cast(h));
        }
        return out;
    }

    private static JsonObject schedule(People r) throws Exception {
        return r.call("GET", "users/me/schedule", null).getAsJsonObject();
    }

    /** A driver's trip and this passenger's pickup in the same slot, the passenger invited to it. */
    private int[] invited(People driver, People passenger) throws Exception {
        // Both are planned at TOMORROW_8 so the trip and the pickup share a slot, and the driver
        // then invites this pickup into the trip.
        int trip = driver.plan("trips", TOMORROW_8), pickup = passenger.plan("pickups", TOMORROW_8);
        driver.call("POST", "trips/" + trip + "/requests", "{\"passengers\":[{\"pickup_id\":" + pickup + ",\"has_pickup\":true}]}");
        // The request id is read from the passenger's schedule. The passenger is expected to have
        // only this pickup, so index 0 is it.
        int request = schedule(passenger).getAsJsonArray("pickups").get(0).getAsJsonObject()
                .getAsJsonObject("trip_pickup_request").get("id").getAsInt();
        return new int[]{trip, pickup, request};
    }

    /** The invitation as the push message hands it to the home screen. */
    private static Intent invitationTap(People driver, int[] ids) {
        // deepCopy leaves the driver's stored user unchanged while the extra fields of the
        // invitation payload are added.
        JsonObject d = driver.user.deepCopy();
        d.addProperty("trip_id", ids[0]);
        d.addProperty("gender", "female");
        d.addProperty("trip_time", TOMORROW_8);
        d.addProperty("from_area", "Maadi");
        d.addProperty("to_area", "Smart Village");
        JsonObject p = JsonParser.parseString("{\"id\":" + ids[1] + ",\"time\":\"" + TOMORROW_8 + "\",\"trip_type\":\"home_to_work\","
                + "\"trip_pickup_request\":{\"id\":" + ids[2] + ",\"status\":\"invited\"}}").getAsJsonObject();
        p.add("driver", d);
        // Gson builds PickupDetails from JSON shaped like the backend's pickup, with the driver
        // nested inside it.
        PickupDetails pickup = new Gson().fromJson(p, PickupDetails.class);
        return new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notificationExtra", new NotificationObject(pickup, NotificationType.PASSENGER_VIEW_INVITATION));
    }

    private static JsonObject passengerOf(People driver, int trip) {
        // The driver's view of the trip's first passenger; the tests give each trip exactly one.
        return get(driver, "trips/" + trip).getAsJsonObject("trip").getAsJsonArray("passengers").get(0).getAsJsonObject();
    }

    private static JsonObject get(People who, String path) {
        try {
            // Turns the checked IOException into an unchecked one, so this can be called inside
            // the lambdas given to AppHost.waitFor.
            return who.call("GET", path, null).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone user who signed up with Facebook, so has no work email yet; logged in as stored. */
    private int facebookUser(String phone) throws Exception {
        // The SMS proof and phone login come first. The session headers are then taken from the
        // Facebook sign-up response, and the later calls send them from preferences.
        http(null, "POST", "users/phone_verification?phone_number=" + phone, null);
        http(null, "POST", "users/phone_login?phone_number=" + phone + "&code=" + host.backend.lastCodeFor(phone), null);
        HttpURLConnection c = http(null, "POST", "users/facebook", "{\"phone_number\":\"" + phone + "\",\"token\":\"fb\"}");
        prefs().setString("UIDPref", c.getHeaderField("uid"));
        prefs().setString("ClientIdPref", c.getHeaderField("client"));
        prefs().setString("AccessTokenPref", c.getHeaderField("access-token"));
        prefs().setBoolean("logged_in", true);
        prefs().setBoolean("tutorial_passenger", false);
        // Any non-null session argument makes http send the headers stored in preferences, so this
        // PUT must follow the three setString calls above.
        JsonObject user = JsonParser.parseString(read(http("session", "PUT", "users/me", "{\"first_name\":\"Sara\",\"usage_mode\":\"passenger\","
                + "\"commute_type\":\"BOTH\",\"work_arrival_time\":\"08:30\",\"work_departure_time\":\"17:30\"}"))).getAsJsonObject().getAsJsonObject("user");
        prefs().setString("user", user.toString());
        return user.get("id").getAsInt();
    }

    private static HttpURLConnection http(String session, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/" + path).openConnection();
        c.setRequestMethod(method);
        // The headers come from preferences, not from the argument, which only switches them on.
        if (session != null) {
            c.setRequestProperty("uid", prefs().getString("UIDPref", ""));
            c.setRequestProperty("client", prefs().getString("ClientIdPref", ""));
            c.setRequestProperty("access-token", prefs().getString("AccessTokenPref", ""));
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // Reading the response code sends the request and waits for the answer, so the caller gets
        // a finished exchange.
        c.getResponseCode();
        return c;
    }

    private static String read(HttpURLConnection c) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        (c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The next activity the screen opens (intents without a component, such as permission requests, passed by). */
    private static Intent nextScreen(Activity from) {
        Intent next = AppHost.nextIntent(from);
        while (next.getComponent() == null) next = AppHost.nextIntent(from);
        return next;
    }

    private static int sheetState(HomeActivity a) {
        // The state of the bottom sheet that asks the user to join a community, as
        // BottomSheetBehavior reports it.
        return BottomSheetBehavior.from(a.findViewById(R.id.join_community_bottom_sheet)).getState();
    }

    // ----- the jobs -----

    @Test
    public void homeOpensTheScheduleOfTheUsersModeWithTheTutorialFirst() throws Exception {
        logIn(user("01000000002", "Rami", "passenger"));
        // Set after logIn, which marked the tutorial as seen, so home opens TutorialActivity
        // first.
        prefs().setBoolean("tutorial_passenger", true);
        HomeActivity home = open();
        assertTrue(shownIn(home, R.id.fragment) instanceof HomeFragment);
        assertEquals(home.getString(R.string.change_to_driver), ((TextView) home.findViewById(R.id.tv_usage)).getText().toString());
        assertEquals(TutorialActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void switchingModeSavesItAndReopensHomeAsDriver() throws Exception {
        logIn(user("01000000002", "Rami", "passenger"));
        HomeActivity home = open();
        click(home, R.id.tv_usage);
        People.shown(ConfirmationDialog.class).findViewById(R.id.btn_yes).performClick();
        // Confirming the switch restarts home. The intent is captured so it can be started below,
        // and the backend already holds the new mode.
        Intent again = nextScreen(home);
        assertEquals("driver", host.backend.userByPhone("01000000002").get("usage_mode").getAsString());
        // Starting the captured intent shows whether home now opens as a driver.
        HomeActivity driverHome = open(again);
        assertTrue(shownIn(driverHome, R.id.fragment) instanceof DriverHomeFragment);
    }

    @Test
    public void pointsHeaderShowsTheBalanceAndOpensPurchase() throws Exception {
        People me = logIn(user("01000000002", "Rami", "passenger"));
        host.backend.addPromoCode("GIFT40", 40);
        // The code is redeemed through the user's own session before home opens, so the points
        // header must show the balance formatted with 40.
        me.call("POST", "promocodes", "{\"promocode\":{\"code\":\"GIFT40\"}}");
        HomeActivity home = open();
        TextView points = home.findViewById(R.id.points_tv);
        AppHost.waitFor(() -> points.getText().toString().equals(home.getString(2131821059, 40)));
        click(home, R.id.points_lo);
        assertEquals(PurchaseActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void pushTokenIsRegisteredAndAUserWithoutWorkEmailIsAskedToJoin() throws Exception {
        int id = facebookUser("01000000005");
        HomeActivity home = open();
        String token = AppHost.pushToken();
        // The token is awaited because the screen registers it after it opens.
        AppHost.waitFor(() -> host.backend.pushIdsOf(id).contains(token));
        AppHost.waitFor(() -> shownIn(home, R.id.homeContainer) instanceof com.symerex.raye7fen.ui.feature.home.community.HomeFragment);
        // Without a work email the join sheet starts expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
    }

    @Test
    public void joiningWithAWorkEmailMailsALinkAndAsksToVerify() throws Exception {
        facebookUser("01000000005");
        HomeActivity home = open();
        AppHost.waitFor(() -> shownIn(home, R.id.homeContainer) != null);
        // The first tap shows the email form. The second tap, with an address typed, submits it,
        // and the backend then holds a verification token for it.
        click(home, R.id.join_btn);
        assertTrue(shownIn(home, R.id.homeContainer) instanceof JoinEmailFragment);
        ((EditText) home.findViewById(R.id.email_et)).setText("sara@example.com");
        click(home, R.id.join_btn);
        AppHost.waitFor(() -> shownIn(home, R.id.homeContainer) instanceof VerifyEmailFragment);
        assertTrue(host.backend.verificationTokenFor("sara@example.com") != null);
        assertEquals("sara@example.com", ((TextView) home.findViewById(R.id.user_email)).getText().toString());
    }

    @Test
    public void resendMailsANewLinkAndContinueAfterVerifyingClosesTheSheet() throws Exception {
        int id = facebookUser("01000000005");
        // The subscription is posted directly, so the user already has an unverified work email.
        // The stored user is refreshed below so the screen knows about it.
        http("session", "POST", "community_subscriptions", "{\"community_subscription\":{\"subscription_proof\":\"sara@example.com\"}}");
        prefs().setString("user", JsonParser.parseString(read(http("session", "GET", "users/" + id, null)))
                .getAsJsonObject().getAsJsonObject("user").toString());
        HomeActivity home = open();
        AppHost.waitFor(() -> shownIn(home, R.id.homeContainer) != null);
        click(home, R.id.join_btn);
        // With an email pending, the join tap goes straight to the verify page.
        assertTrue(shownIn(home, R.id.homeContainer) instanceof VerifyEmailFragment);
        String first = host.backend.verificationTokenFor("sara@example.com");
        assertEquals("Resend email", ((TextView) home.findViewById(R.id.resend_tv)).getText().toString());
        click(home, R.id.resend_tv);
        // Resend replaces the token, so the wait lasts until the token differs from the first one.
        AppHost.waitFor(() -> !first.equals(host.backend.verificationTokenFor("sara@example.com")));
        // Opening the newest link verifies the email, so the continue tap below collapses the
        // sheet and the stored user becomes verified.
        http(null, "GET", "community_subscriptions/verify?token=" + host.backend.verificationTokenFor("sara@example.com"), null);
        click(home, R.id.continue_btn);
        AppHost.waitFor(() -> sheetState(home) == BottomSheetBehavior.STATE_COLLAPSED);
        assertTrue(prefs().getUser().isHasVerifiedWorkEmail());
    }

    @Test
    public void afterARideThePassengerRatesTheDriver() throws Exception {
        People driver = user("01000000001", "Dina", "driver"), me = user("01000000002", "Rami", "passenger");
        int[] ids = invited(driver, me);
        me.call("POST", "pickups/" + ids[1] + "/requests/" + ids[2] + "/accept", null);
        driver.call("POST", "trips/" + ids[0] + "/start", null);
        // The ride is accepted, started and then ended through the backend, which leaves the
        // passenger with an evaluation due.
        driver.call("PUT", "trips/" + ids[0], "{\"trip\":{\"status\":\"ended\"}}");
        logIn(me);
        HomeActivity home = open();
        AppHost.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("evaluation fragment") != null);
        EvaluationFragment rating = (EvaluationFragment) home.getSupportFragmentManager().findFragmentByTag("evaluation fragment");
        // Lets the fragment finish creating its view before its buttons are tapped.
        idle();
        rating.requireView().findViewById(R.id.sure_btn).performClick();
        rating.requireView().findViewById(R.id.btn_send).performClick();
        // The passenger's pending evaluations empty out once the rating has been sent.
        AppHost.waitFor(() -> get(me, "evaluations").getAsJsonArray("users").size() == 0);
        assertEquals(5.0, driver.call("GET", "users/" + driver.id + "/profile", null).getAsJsonObject()
                .getAsJsonObject("user_profile").get("rating").getAsDouble(), 0.01);
    }

    @Test
    public void tappingAnInvitationNotificationShowsItAndMarksItSeen() throws Exception {
        People driver = user("01000000001", "Dina", "driver"), me = user("01000000002", "Rami", "passenger");
        int[] ids = invited(driver, me);
        logIn(me);
        HomeActivity home = open(invitationTap(driver, ids));
        assertTrue(People.texts(People.shown(InvitationDialog.class)).contains("Dina"));
        // Showing the invitation marks the passenger as seen on the driver's trip.
        AppHost.waitFor(() -> "seen".equals(passengerOf(driver, ids[0]).get("seen_status").getAsString()));
        RecyclerView list = schedule(home);
        // Seven date headers mean the whole week has been laid out, so the invited card can be
        // counted.
        AppHost.waitFor(() -> holders(list, DateTimeViewHolder.class).size() == 7);
        List<InvitedHolder> cards = holders(list, InvitedHolder.class);
        assertEquals(1, cards.size());
        assertTrue(AppHost.texts(cards.get(0).itemView).toString().contains("Dina Test"));
    }

    @Test
    public void aDriverTappingAddPassengerTakesThePassengerIntoHisRide() throws Exception {
        People driver = logIn(user("01000000001", "Dina", "driver")), rider = user("01000000002", "Rami", "passenger");
        int pickup = rider.plan("pickups", TOMORROW_8);
        // A PickupRequest carries the pickup, its time and type, the notification log id 77 and a
        // status. The waits below check that log 77 becomes "seen" and that the driver's trip
        // gains the passenger as accepted.
        open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("notificationExtra", new NotificationObject(
                new com.symerex.raye7fen.model.pickup.PickupRequest(pickup, TOMORROW_8, "home_to_work", 77, "REQUEST_DRIVERS"), NotificationType.ADD_PASSENGER)));
        AppHost.waitFor(() -> "seen".equals(host.backend.notificationLogStatus(77)));
        AppHost.waitFor(() -> get(driver, "users/me/schedule").getAsJsonArray("trips").size() == 1);
        assertEquals("accepted", get(driver, "users/me/schedule").getAsJsonArray("trips").get(0).getAsJsonObject()
                .getAsJsonArray("passengers").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void acceptingAnInvitationJoinsTheRideAndShowsTheDriver() throws Exception {
        People driver = user("01000000001", "Dina", "driver"), me = user("01000000002", "Rami", "passenger");
        int[] ids = invited(driver, me);
        logIn(me);
        open(invitationTap(driver, ids));
        // Accepting shows a dialog with the driver's name and makes the passenger accepted on the
        // trip.
        People.shown(InvitationDialog.class).findViewById(R.id.btn_accept).performClick();
        assertTrue(People.texts(People.shown(PassengerAddedDialog.class)).contains("Dina"));
        assertEquals("accepted", passengerOf(driver, ids[0]).get("status").getAsString());
    }

    @Test
    public void theWeekShowsSevenDaysAndThePlannedRide() throws Exception {
        People me = logIn(user("01000000002", "Rami", "passenger"));
        me.plan("pickups", TOMORROW_8);
        RecyclerView list = schedule(open());
        AppHost.waitFor(() -> holders(list, DateTimeViewHolder.class).size() == 7);
        // The planned pickup shows as exactly one pending card.
        assertEquals(1, holders(list, com.symerex.raye7fen.ui.feature.home.cards.PendingTripViewHolder.class).size());
    }

    @Test
    public void turningADayOffSavesItsStatus() throws Exception {
        People me = logIn(user("01000000002", "Rami", "passenger"));
        RecyclerView list = schedule(open());
        AppHost.waitFor(() -> holders(list, DateTimeViewHolder.class).size() == 7);
        // Toggling the second day's switch must leave exactly one day set to off in the backend.
        holders(list, DateTimeViewHolder.class).get(1).itemView.findViewById(R.id.status_switch).performClick();
        AppHost.waitFor(() -> {
            int off = 0;
            for (com.google.gson.JsonElement d : get(me, "users/me/schedule").getAsJsonArray("day_settings"))
                if ("off".equals(d.getAsJsonObject().get("status").getAsString())) off++;
            return off == 1;
        });
    }

    @Test
    public void requestingARideCreatesThePickupAndOpensTheMatchedDrivers() throws Exception {
        People me = logIn(user("01000000002", "Rami", "passenger"));
        HomeActivity home = open();
        RecyclerView list = schedule(home);
        AppHost.waitFor(() -> holders(list, DateTimeViewHolder.class).size() == 7);
        List<PickupEmptyCardHolder> cards = holders(list, PickupEmptyCardHolder.class);
        // The last empty pickup card of the week is used to request a ride.
        cards.get(cards.size() - 1).itemView.findViewById(R.id.btn_pickup).performClick();
        PickupDialog cost = People.shown(PickupDialog.class);
        // Home to work (Maadi - Smart Village, 25 km) at a point a km, a point an EGP.
        assertEquals("25", ((TextView) cost.findViewById(R.id.points_tv)).getText().toString());
        assertEquals("= 25.00 EGP", ((TextView) cost.findViewById(R.id.equals_tv)).getText().toString());
        cost.findViewById(R.id.btn_continue).performClick();
        assertEquals(MatchedDriversActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        // The tap created the pickup in the backend before the matched-drivers screen opened.
        assertEquals(1, schedule(me).getAsJsonArray("pickups").size());
    }

    // ----- the rules these jobs rest on -----

    @Test
    public void rejectingAnInvitationLeavesTheRideAndTheEndTripTapEndsAStartedTrip() throws Exception {
        People driver = user("01000000001", "Dina", "driver"), me = user("01000000002", "Rami", "passenger");
        int[] ids = invited(driver, me);
        logIn(me);
        open(invitationTap(driver, ids));
        People.shown(InvitationDialog.class).findViewById(R.id.btn_reject).performClick();
        // Rejecting removes the passenger from the driver's trip.
        AppHost.waitFor(() -> get(driver, "trips/" + ids[0]).getAsJsonObject("trip").getAsJsonArray("passengers").size() == 0);

        // A second passenger accepts another ride, so the driver has a trip that has started.
        People rider = user("01000000003", "Omar", "passenger");
        int[] ride = invited(driver, rider);
        rider.call("POST", "pickups/" + ride[1] + "/requests/" + ride[2] + "/accept", null);
        driver.call("POST", "trips/" + ride[0] + "/start", null);
        logIn(driver);
        // The trip is parsed from the backend's JSON into the app's model, to be handed over in
        // the END_TRIP payload.
        com.symerex.raye7fen.model.schedule.Trip trip = new Gson().fromJson(
                get(driver, "trips/" + ride[0]).getAsJsonObject("trip"), com.symerex.raye7fen.model.schedule.Trip.class);
        open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("notificationExtra", new NotificationObject(trip, NotificationType.END_TRIP)));
        AppHost.waitFor(() -> "ended".equals(get(driver, "trips/" + ride[0]).getAsJsonObject("trip").get("status").getAsString()));
    }

    @Test
    public void aMutedUserTurningADayOnIsOfferedToTurnAllDaysOn() throws Exception {
        People me = logIn(user("01000000002", "Rami", "passenger"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The backend's day numbers match DAY_OF_WEEK modulo 7: Sunday 1 becomes 1 and Saturday 7
        // becomes 0. This turns tomorrow off.
        for (com.google.gson.JsonElement d : schedule(me).getAsJsonArray("day_settings"))
            if (d.getAsJsonObject().get("day").getAsInt() == tomorrow.get(Calendar.DAY_OF_WEEK) % 7)
                me.call("PUT", "day_settings/" + d.getAsJsonObject().get("id").getAsInt(), "{\"status\":\"off\"}");
        // A notification setting with value true is the muted state that the toggle below reacts
        // to.
        me.call("PUT", "users/me/settings", "{\"setting\":{\"type\":\"notification\",\"value\":true,\"days\":3}}");
        HomeActivity home = open();
        RecyclerView list = schedule(home);
        AppHost.waitFor(() -> holders(list, DateTimeViewHolder.class).size() == 7);
        // Turning a day on while muted shows the offer to turn every day on.
        holders(list, DateTimeViewHolder.class).get(1).itemView.findViewById(R.id.status_switch).performClick();
        ActionDialog offer = People.shown(ActionDialog.class);
        assertTrue(People.texts(offer).contains(home.getString(R.string.turn_all_days_on)));
        // The first action turns all days on, which sets the notification setting back to false.
        offer.findViewById(R.id.first_action_btn).performClick();
        AppHost.waitFor(() -> !get(me, "users/me/settings").getAsJsonArray("settings").get(0).getAsJsonObject().get("value").getAsBoolean());
    }

    @Test
    public void aPassengerWithANegativeBalanceIsOfferedPointsInsteadOfARide() throws Exception {
        People driver = user("01000000001", "Dina", "driver"), me = user("01000000002", "Rami", "passenger");
        int[] ids = invited(driver, me);
        // After accepting this ride, a new request from an empty card is answered with the
        // purchase offer.
        me.call("POST", "pickups/" + ids[1] + "/requests/" + ids[2] + "/accept", null);
        logIn(me);
        HomeActivity home = open();
        RecyclerView list = schedule(home);
        AppHost.waitFor(() -> holders(list, DateTimeViewHolder.class).size() == 7);
        List<PickupEmptyCardHolder> cards = holders(list, PickupEmptyCardHolder.class);
        cards.get(cards.size() - 1).itemView.findViewById(R.id.btn_pickup).performClick();
        assertTrue(People.texts(People.shown(ActionDialog.class)).contains(home.getString(R.string.purchase)));
        // Still one pickup: the purchase offer did not create a second one.
        assertEquals(1, schedule(me).getAsJsonArray("pickups").size());
    }

    @Test
    public void theWeekHasSevenDaysWithMorningAndEveningAtWorkTimesAndAnOffDayKeepsOnlyItsHeader() {
        // A pickup tomorrow at 08:00. It is expected on tomorrow's morning card, even though that
        // card's time is 08:30.
        PickupDetails pickup = new Gson().fromJson("{\"id\":4,\"time\":\"" + TOMORROW_8 + "\",\"trip_type\":\"home_to_work\"}", PickupDetails.class);
        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DAY_OF_MONTH, 2);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        List<DaySetting> days = new ArrayList<>();
        // The day after tomorrow is set OFF, using the same modulo 7 day numbering as the backend.
        days.add(new DaySetting(inTwoDays.get(Calendar.DAY_OF_WEEK) % 7, 1, DayStatus.OFF));
        // Arrival at 8:30 and departure at 17:30, no trips, the single pickup and the one day
        // setting.
        List<CardItem> week = TripScheduleKt.buildWeekItems(8, 30, 17, 30, new ArrayList<>(), List.of(pickup), days, false);
        int headers = 0;
        for (int i = 0; i < week.size(); i++) {
            CardItem c = week.get(i);
            if (c.getType() == CardType.HEADER) {
                headers++;
                boolean off = c.getDate().get(Calendar.DAY_OF_YEAR) == inTwoDays.get(Calendar.DAY_OF_YEAR);
                // A header is followed directly by another header exactly when its day is off. A
                // header that ends the list counts as not followed.
                assertEquals(off, i + 1 < week.size() && week.get(i + 1).getType() == CardType.HEADER);
            } else if (c.getDate().after(Calendar.getInstance())) {
                boolean morning = c.getType() == CardType.MORNING;
                // Morning cards sit at the arrival time and every other card at the departure
                // time, both at minute 30.
                assertEquals(morning ? 8 : 17, c.getDate().get(Calendar.HOUR_OF_DAY));
                assertEquals(30, c.getDate().get(Calendar.MINUTE));
                boolean tomorrowMorning = morning && c.getDate().get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR);
                assertEquals(tomorrowMorning ? pickup : null, c.getPickup());
            }
        }
        // Exactly seven headers, one for each day of the week.
        assertEquals(7, headers);
    }
}
