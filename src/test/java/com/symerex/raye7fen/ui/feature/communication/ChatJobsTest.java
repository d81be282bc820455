/*
 * Drives the trip screen CommunicationEpicActivity on its chat page against the backend and the
 * PubNub stub. setUp starts the stub, signs up a driver and a rider, has the driver plan a trip
 * and then logs the driver in. Each test opens the chat for that trip and checks two things: what
 * reaches the PubNub channel named after the trip id, and what the message list shows. The rider's
 * messages are injected with publish, using the JSON that fromRider builds, and what was published
 * is read back with messagesOn. tearDown stops the stub before closing the host.
 */
package com.symerex.raye7fen.ui.feature.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.stub.PubNubStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.ui.PlacePicker;
import com.instabug.library.core.InstabugCore;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.communication.map.TripMapFragment;
import org.robolectric.shadows.ShadowActivity;

/** The trip's chat and map screen, with the backend and PubNub stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Made fresh in setUp and closed in tearDown, so each test starts with its own host.
     */
    private AppHost host;
    /**
     * Started in setUp; a test may stop and restart it on the same port to make sends fail and
     * then succeed.
     */
    private final PubNubStub pubnub = new PubNubStub();
    private People driver, rider;
    /**
     * The id of the driver's trip. openChat passes it as the "id" extra, and the chat's PubNub
     * channel is this id written as a string.
     */
    private int tripId;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        pubnub.start(PubNubStub.DEFAULT_PORT);
        driver = People.signUp(host, "01000000001", "Dina", "driver");
        rider = People.signUp(host, "01000000002", "Rami", "passenger");
        // The trip is planned through the driver's own session headers, so it does not depend on
        // what is stored in preferences.
        tripId = driver.plan("trips", "2030-01-07T08:00:00.000+0200");
        // Storing the driver's session here makes the screen act as the driver.
        driver.logIn();
    }

    @After
    public void tearDown() {
        pubnub.stop();
        host.close();
    }

    private Activity openChat() {
        // Page 0 with "started" false opens the chat page of a trip that has not started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationEpicActivity.class)
                .putExtra("position", 0).putExtra("id", tripId).putExtra("isTrip", true).putExtra("started", false);
        return host.start(intent);
    }

    private static String screen(Activity a) {
        // Joins every text under the message list with "|", so a check can look for one substring
        // anywhere in the list.
        return String.join("|", AppHost.texts(a.findViewById(R.id.recyclerMessages)));
    }

    private static JsonObject last(List<JsonElement> messages) {
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    @Test
    public void messagesSentAndReceivedAreListedOnceAndAReceiptUpdatesItsRow() {
        Activity chat = openChat();
        for (String text : new String[]{"On my way", "Five minutes"}) {
            ((EditText) chat.findViewById(R.id.et_msg)).setText(text);
            chat.findViewById(R.id.send_btn).performClick();
        }
        String channel = String.valueOf(tripId);
        // Two sends give four messages, because each send publishes a wrapper carrying a "pn_gcm"
        // push payload and then the stored message itself.
        AppHost.waitFor(() -> pubnub.messagesOn(channel).size() == 4);
        // Each first as the notifying wrapper (with its push payload), then as the stored message, sent.
        assertTrue(pubnub.messagesOn(channel).get(0).getAsJsonObject().has("pn_gcm"));
        // The stored copy is the one without "pn_gcm". Its status is lower-cased before the
        // comparison, so the check does not depend on case.
        JsonObject mine = pubnub.messagesOn(channel).stream().map(JsonElement::getAsJsonObject)
                .filter(m -> !m.has("pn_gcm") && m.get("message").getAsString().equals("On my way")).findFirst().get();
        assertEquals("sent", mine.get("status").getAsString().toLowerCase());

        pubnub.publish(channel, fromRider("See you"), "" + rider.id);
        // The reader's receipt goes back on the channel.
        AppHost.waitFor(() -> last(pubnub.messagesOn(channel)).getAsJsonArray("seen_by").size() == 1);
        assertEquals(driver.id, last(pubnub.messagesOn(channel)).getAsJsonArray("seen_by").get(0).getAsJsonObject().get("user_id").getAsInt());

        // The rider's receipt for "On my way" comes back as that message, seen.
        JsonObject seen = new JsonObject();
        seen.addProperty("user_name", "Rami");
        seen.addProperty("user_id", rider.id);
        // deepCopy leaves mine unchanged, so the receipt is the same message plus one seen_by
        // entry for the rider.
        JsonObject receipt = mine.deepCopy();
        receipt.getAsJsonArray("seen_by").add(seen);
        pubnub.publish(channel, receipt.toString(), "" + rider.id);
        String read = chat.getString(R.string.receipt_read) + " Rami";
        // The row for "On my way" must still be a single row, updated rather than added, and must
        // show the read label followed by the rider's first name.
        AppHost.waitFor(() -> rows(chat, "On my way").size() == 1 && rows(chat, "On my way").get(0).contains(read));
        assertEquals(1, rows(chat, "Five minutes").size());
        assertEquals(1, rows(chat, "See you").size());
    }

    /** The texts of each of the chat's rows that show the message. */
    private static List<String> rows(Activity a, String message) {
        android.view.ViewGroup list = a.findViewById(R.id.recyclerMessages);
        List<String> rows = new java.util.ArrayList<>();
        // Only the list's current child views are checked, so rows that are not laid out are not
        // counted.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppHost.texts(list.getChildAt(i)).contains(message)) rows.add(String.join("|", AppHost.texts(list.getChildAt(i))));
        return rows;
    }

    @Test
    public void aPickedPlaceIsSentAsALocationThatOpensInMaps() {
        Activity chat = openChat();
        chat.findViewById(R.id.btn_lcation).performClick();
        // The location button starts an activity for a result. Receiving a result for that same
        // intent plays the place picker answering with "Office" at 30.05,31.24.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, PlacePicker.resultFor("Office", new LatLng(30.05, 31.24)));
        String channel = String.valueOf(tripId);
        // Two messages: the push wrapper, then the stored message, which carries the place as a
        // geo: URI.
        AppHost.waitFor(() -> pubnub.messagesOn(channel).size() == 2);
        assertEquals("geo:30.05,31.24", last(pubnub.messagesOn(channel)).get("message").getAsString());
        View[] map = new View[1];
        // The assignment inside the lambda keeps the view for the click below. The wait lasts
        // until the map image exists and is visible.
        AppHost.waitFor(() -> (map[0] = chat.findViewById(R.id.mapImageURl)) != null && map[0].getVisibility() == View.VISIBLE);
        map[0].performClick();
        assertTrue(shadowOf(chat).getNextStartedActivity().getData().toString().startsWith("geo:30.05,31.24"));
    }

    @Test
    public void aReportNamesThePersonAndOpensTheReporter() {
        Activity chat = openChat();
        chat.findViewById(R.id.menu).performClick();
        // The menu shows a PopupWindow, and the latest one shown in the application is taken.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.something_wrong_tv).performClick();
        // The reporter is given the driver's full name: "Dina" from sign-up and the last name
        // "Test" that People.signUp saves.
        assertEquals("Dina Test", InstabugCore.getIdentifiedUsername());
        assertTrue(!popup.isShowing());
    }

    @Test
    public void theMapTabShowsTheTripOnAStaticMap() {
        Activity chat = openChat();
        // The view model's response is the trip loaded from the backend, and its driver must be
        // the logged-in driver.
        AppHost.waitFor(() -> ((CommunicationEpicActivity) chat).viewModel.getResponseLiveData().getValue() != null);
        assertEquals(driver.id, ((CommunicationEpicActivity) chat).viewModel.getResponseLiveData().getValue().getDriver().getUserId());
        chat.findViewById(R.id.tv_nav).performClick();
        ViewPager pager = chat.findViewById(R.id.viewPager);
        // Tapping the navigation tab moves the pager to page 1, which holds the TripMapFragment.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((CommunicationEpicActivity) chat).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TripMapFragment));
    }

    // ----- the rules these jobs rest on -----

    private String fromRider(String text) {
        // Builds a message in the shape the channel carries, from the rider and with nobody in
        // seen_by. The text is inserted without escaping, so it must not contain quotes or
        // backslashes.
        return "{\"sender_id\":" + rider.id + ",\"message\":\"" + text + "\",\"user_image\":\"\",\"user_first_name\":\"Rami\","
                + "\"user_last_name\":\"Test\",\"trip_id\":" + tripId + ",\"seen_by\":[],\"delivered_to\":[],\"status\":\"sent\",\"sent_at\":1}";
    }

    @Test
    public void spacesAloneAreNotSent() {
        Activity chat = openChat();
        ((EditText) chat.findViewById(R.id.et_msg)).setText("   ");
        chat.findViewById(R.id.send_btn).performClick();
        // Text of spaces only adds nothing, so the adapter still holds no items.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.recyclerMessages)).getAdapter().getItemCount());
    }

    @Test
    public void theChatOpensWithTheStoredHistory() {
        // Published before the screen opens, so the message can only show up through the history
        // loaded when the chat opens.
        pubnub.publish(String.valueOf(tripId), fromRider("Earlier today"), "" + rider.id);
        Activity chat = openChat();
        AppHost.waitFor(() -> screen(chat).contains("Earlier today"));
    }

    @Test
    public void aMessageThatFailsToSendSaysSoAndASendsAgainOnATap() throws Exception {
        Activity chat = openChat();
        // With the stub stopped the send cannot reach the channel, so the row shows the failure
        // text.
        pubnub.stop();
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Five minutes late");
        chat.findViewById(R.id.send_btn).performClick();
        String failed = chat.getString(R.string.msg_send_failed);
        AppHost.waitFor(() -> screen(chat).contains(failed));
        // Restarted on the same port before the tap, so the resend can get through.
        pubnub.start(PubNubStub.DEFAULT_PORT);
        android.view.ViewGroup list = chat.findViewById(R.id.recyclerMessages);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppHost.texts(list.getChildAt(i)).contains("Five minutes late")) list.getChildAt(i).performClick();
        // Waits for exactly two messages on the channel and for the failure text to leave the
        // list.
        AppHost.waitFor(() -> pubnub.messagesOn(String.valueOf(tripId)).size() == 2 && !screen(chat).contains(failed));
    }
}
