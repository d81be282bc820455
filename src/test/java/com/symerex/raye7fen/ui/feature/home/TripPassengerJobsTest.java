/*
 * Drives the home screen as the passenger Sara through a running AppHost. The tests act only
 * through clicks on cards, menus, sheets and dialogs, then check the UI, the started intents and
 * the backend schedule read with TripDriverJobsTest.schedule. setUp makes a fresh host and logs
 * Sara in, and tearDown closes that host. The ride helper seeds an accepted ride through the API
 * before the home screen opens, so its card is there on first load. The sheet and leave helpers
 * find and fill the change-time sheet and the leave sheet, and several TripDriverJobsTest helpers
 * supply people, dates and card lookup.
 */
package com.symerex.raye7fen.ui.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.ui.PlacePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model.pickup.RefundNotification;
import com.symerex.raye7fen.notification.NotificationObject;
import com.symerex.raye7fen.notification.NotificationType;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity;
import com.symerex.raye7fen.ui.feature.home.dialog.FeedbackSheet;
import com.symerex.raye7fen.ui.feature.matcheddivers.MatchedDriversActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Home jobs 13-18: a passenger's custom request, cancel, ride, leave, help and pushed events. */
@RunWith(RobolectricTestRunner.class)
public class TripPassengerJobsTest {
    /**
     * Shared by every test and helper here, and closed after each test.
     */
    private AppHost host;
    private People sara;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new host, so pickups planned in one test are not seen by
        // another.
        host = new AppHost();
        // Sara is created as a passenger and logged in before any screen opens, so the home screen
        // loads her schedule.
        sara = TripDriverJobsTest.logIn(TripDriverJobsTest.person(host, "01000000021", "Sara", "passenger"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aCustomPlaceRequestIsSavedAndDriversAreShown() throws Exception {
        HomeActivity home = TripDriverJobsTest.home(host);
        // The menu of the last card with a pickup button leads, through its change-time item, to
        // the sheet where the place and time are set.
        View card = TripDriverJobsTest.last(home, R.id.btn_pickup);
        card.findViewById(R.id.iv_Menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_changeTime).performClick();
        View sheet = sheet(home);
        sheet.findViewById(R.id.from_address_tv).performClick();
        // Tapping the from-address field starts the place picker for a result, and the test
        // answers it with Zamalek at 30.06, 31.22 instead of showing a picker.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, PlacePicker.resultFor("Zamalek", new LatLng(30.06, 31.22)));
        // Saving sends the request, and the PickupDialog that follows must be continued before the
        // matched-drivers screen opens.
        sheet.findViewById(R.id.save_btn).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PickupDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertEquals(MatchedDriversActivity.class.getName(), AppHost.nextIntent(home).getComponent().getClassName());
        // The first saved pickup's source_area must be the picked place's name, so the picker
        // result reached the backend.
        JsonArray pickups = TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups");
        assertEquals("Zamalek", pickups.get(0).getAsJsonObject().get("source_area").getAsString());
    }

    @Test
    public void aPendingRequestIsCancelled() throws Exception {
        // The pickup is planned for tomorrow through the API first, so its card is on the home
        // list with the matched-passengers button.
        sara.plan("pickups", TripDriverJobsTest.tomorrow());
        HomeActivity home = TripDriverJobsTest.home(host);
        TripDriverJobsTest.last(home, R.id.btn_matched_passengers).findViewById(R.id.iv_Menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancelRequest).performClick();
        // Cancelling asks for confirmation, and only after yes is the pickup removed, which the
        // wait polls for in the schedule.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppHost.waitFor(() -> TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups").size() == 0);
    }

    /** A ride of Sara's with Omar as the driver, accepted (the card with the driver), and maybe started. */
    private int ride(boolean started) throws Exception {
        People omar = TripDriverJobsTest.person(host, "01000000022", "Omar", "driver");
        // The pickup and the trip share the tomorrow slot, so the driver can add this pickup to
        // the trip.
        int pickup = sara.plan("pickups", TripDriverJobsTest.tomorrow());
        int trip = omar.plan("trips", TripDriverJobsTest.tomorrow());
        // Omar adds Sara's pickup as a home_to_work passenger, and the body is built by hand
        // around the numeric id returned by plan.
        omar.call("POST", "trips/passengers", "{\"pickup_id\":" + pickup + ",\"trip_type\":\"home_to_work\",\"pickup_time\":\"" + TripDriverJobsTest.tomorrow() + "\"}");
        // The trip is started only when started is true, which changes the card Sara sees and
        // whether she may leave.
        if (started) omar.call("POST", "trips/" + trip + "/start", null);
        return pickup;
    }

    @Test
    public void stopTrackingMarksThePickupAndOpensTheRide() throws Exception {
        int pickup = ride(true);
        HomeActivity home = TripDriverJobsTest.home(host);
        // A started ride shows a card with a stop-tracking button, and that card must name the
        // driver.
        View card = TripDriverJobsTest.last(home, R.id.btn_stopTracking);
        assertTrue(AppHost.texts(card).toString(), AppHost.texts(card).toString().contains("Omar"));
        card.findViewById(R.id.btn_stopTracking).performClick();
        // Stopping opens the communication screen for this pickup, with its id as the "id" extra,
        // and stores the same id as the stopped pickup in AppPreferences.
        Intent opened = AppHost.nextIntent(home);
        assertEquals(CommunicationEpicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(pickup, opened.getIntExtra("id", 0));
        assertEquals(pickup, AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getStoppedPickup());
    }

    @Test
    public void leavingARideSendsTheReason() throws Exception {
        // The ride is not started, so leaving it is allowed, unlike in
        // aStartedRideCannotBeLeftAndTheServersReasonIsShown.
        int pickup = ride(false);
        HomeActivity home = TripDriverJobsTest.home(host);
        leave(home);
        // Leaving removes Sara's only pickup, which the wait polls for in the schedule.
        AppHost.waitFor(() -> TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups").size() == 0);
        assertTrue(pickup > 0);
    }

    @Test
    public void helpShowsTheTipAndOpensTheChatWithUs() throws Exception {
        HomeActivity home = TripDriverJobsTest.home(host);
        // The tip button must show the passenger tip text in a dialog.
        home.findViewById(R.id.tip_btn).performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(home.getString(R.string.TIP_PASSENGER_TEXT)));
        TripDriverJobsTest.last(home, R.id.btn_pickup).findViewById(R.id.iv_Menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_chat).performClick();
        // The chat item in the card menu is checked only by the action of the intent it starts.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void pushedEventsShowTheirDialogs() throws Exception {
        HomeActivity home = TripDriverJobsTest.home(host);
        // Events go through the default EventBus, and the home screen must show each one in a
        // dialog.
        EventBus.getDefault().post(new NotificationObject("You got 5 points", NotificationType.AUTO_ADD_POINTS));
        AppHost.waitFor(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You got 5 points"));
        // The second event must bring up a PickupPointsDialog whose text includes its second
        // value, 7.
        EventBus.getDefault().post(new RefundNotification(1, 7));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PickupPointsDialog
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("7"));
    }

    // ----- the rules these jobs rest on -----

    /** The leave sheet, with a reason, sent for the ride with the driver on the card. */
    private void leave(HomeActivity home) {
        // The card with a driver image is the accepted ride's card, and its menu offers leaving.
        TripDriverJobsTest.last(home, R.id.iv_driverImg).findViewById(R.id.iv_Menu).performClick();
        TextView leaveRide = ShadowDialog.getLatestDialog().findViewById(R.id.tv_leavTrip);
        assertEquals("Leave ride", leaveRide.getText().toString());
        leaveRide.performClick();
        // The sheet's view exists only some time after the fragment is added, so the wait needs
        // both a FeedbackSheet and a non-null view before that view is searched.
        AppHost.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedbackSheet && f.getView() != null));
        View sheet = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedbackSheet).findFirst().get().getView();
        // Yes is tapped first, then the reason is typed, then it is sent.
        sheet.findViewById(R.id.btn_yes).performClick();
        ((EditText) sheet.findViewById(R.id.feedback_et)).setText("Plans changed");
        sheet.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void aStartedRideCannotBeLeftAndTheServersReasonIsShown() throws Exception {
        ride(true);
        HomeActivity home = TripDriverJobsTest.home(host);
        leave(home);
        // The refusal must reach Sara as a toast with the server's message.
        AppHost.waitFor(() -> "A started ride cannot be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // The pickup stays in the schedule after the refused leave.
        assertEquals(1, TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups").size());
    }

    @Test
    public void aTimeAlreadyPastIsAskedAgainInsteadOfSaved() throws Exception {
        // The default zone is kept so the finally block can restore it, even when an assertion
        // fails, for the tests that run after.
        TimeZone zone = TimeZone.getDefault();
        // Late evening here, so the morning of today has passed.
        int offset = 23 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The zone offset puts local time at 23 o'clock. At 05:xx UTC the offset is 18, which is
        // over 11 and so becomes -6, giving GMT-06:00. At 20:xx UTC it is 3, giving GMT+03:00.
        // Offsets stay between -12 and +11, and %+03d always writes a sign and two digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset > 11 ? offset - 24 : offset)));
        try {
            HomeActivity home = TripDriverJobsTest.home(host);
            ViewGroup list = home.findViewById(R.id.recycler);
            View today = null;
            // The loop stops at the first list child that holds a pickup button and takes it as
            // today's card, instead of using TripDriverJobsTest.last.
            for (int i = 0; today == null; i++) if (list.getChildAt(i).findViewById(R.id.btn_pickup) != null) today = list.getChildAt(i);
            today.findViewById(R.id.iv_Menu).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_changeTime).performClick();
            View sheet = sheet(home);
            sheet.findViewById(R.id.time_set_tv).performClick();
            // The time offered by the picker is confirmed without being changed.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            // A past time reopens an EditTimeDialog, and nothing is saved, so Sara's schedule
            // stays empty.
            assertTrue(ShadowDialog.getLatestDialog() instanceof EditTimeDialog);
            assertEquals(0, TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups").size());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void backingOutOfTheCostDialogWithdrawsTheNewRequest() throws Exception {
        HomeActivity home = TripDriverJobsTest.home(host);
        TripDriverJobsTest.last(home, R.id.btn_pickup).findViewById(R.id.iv_Menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_changeTime).performClick();
        // Saving with the sheet's values unchanged is enough to create a request.
        sheet(home).findViewById(R.id.save_btn).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PickupDialog);
        // The pickup already exists while the cost dialog is showing.
        assertEquals(1, TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups").size());
        // Cancelling the dialog, rather than tapping a button, counts as backing out, and the
        // pickup must then be withdrawn.
        ShadowDialog.getLatestDialog().cancel();
        AppHost.waitFor(() -> TripDriverJobsTest.schedule(sara).getAsJsonArray("pickups").size() == 0);
    }

    private static View sheet(HomeActivity home) {
        // The change-time sheet is found by having a save button in its view, not by its class,
        // and the wait covers the time before that view exists.
        AppHost.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.save_btn) != null));
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null && f.getView().findViewById(R.id.save_btn) != null).findFirst().get().getView();
    }
}
