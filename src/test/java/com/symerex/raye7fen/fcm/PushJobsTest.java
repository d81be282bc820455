/*
 * Drives push handling end to end. Pushes go straight into MyFirebaseMessagingService, and
 * notifications are read from Robolectric's NotificationManager shadow. What the app publishes or
 * registers is read back from PubNubStub and the backend. The logged-in driver is me, and the
 * passenger rider is the sender of chat pushes. A trip id serves as both the PubNub channel and
 * the notification id.
 */
package com.symerex.raye7fen.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.stub.PubNubStub;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Pushes reaching the messaging service, replies from the notification, the device token. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private AppHost host;
    private final PubNubStub pubnub = new PubNubStub();
    private People me, rider;
    private Application app;
    private NotificationManager notifications;

    /**
     * AppHost comes first, so the preference and analytics singletons are reset and the backend is
     * up before anyone signs up.
     */
    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        pubnub.start(PubNubStub.DEFAULT_PORT);
        me = People.signUp(host, "01000000001", "Dina", "driver").logIn();
        rider = People.signUp(host, "01000000002", "Rami", "passenger");
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() {
        pubnub.stop();
        host.close();
    }

    /** A push as the platform hands it to the app's messaging service. */
    static void push(String data) {
        Bundle push = new Bundle();
        push.putString("from", "server");
        push.putString("data", data);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
    }

    /**
     * delivered_to is spliced in as raw JSON, so callers pass [] or a list naming me.
     */
    private String chat(int tripId, String text, String deliveredTo) {
        return "{\"type\":\"chat\",\"alert\":\"new message\",\"params\":{\"sender_id\":" + rider.id + ",\"message\":\"" + text
                + "\",\"user_image\":\"\",\"user_first_name\":\"Rami\",\"user_last_name\":\"Test\",\"trip_id\":" + tripId
                + ",\"seen_by\":[],\"delivered_to\":" + deliveredTo + ",\"status\":\"sent\",\"sent_at\":1}}";
    }

    /**
     * Polls until the notification posted under that id appears among all notifications, then
     * returns it; AppHost.waitFor fails on timeout.
     */
    private Notification shown(int id) {
        Notification[] found = new Notification[1];
        AppHost.waitFor(() -> {
            for (Notification n : shadowOf(notifications).getAllNotifications())
                if (shadowOf(notifications).getNotification(id) == n) found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject last(List<JsonElement> messages) {
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    @Test
    public void aChatPushIsShownAndAcknowledgedAsDelivered() {
        // With delivered_to empty, the app is expected both to notify and to publish a receipt
        // naming me on channel 41.
        push(chat(41, "See you at 8", "[]"));
        Notification n = shown(41);
        assertEquals("Rami Test", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See you at 8", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        AppHost.waitFor(() -> !pubnub.messagesOn("41").isEmpty());
        JsonObject receipt = last(pubnub.messagesOn("41"));
        assertEquals(me.id, receipt.getAsJsonArray("delivered_to").get(0).getAsJsonObject().get("user_id").getAsInt());
    }

    @Test
    public void aReplyTypedIntoTheNotificationIsPublishedAndTheNotificationCleared() throws Exception {
        // delivered_to already names me, so no receipt is expected on channel 42.
        push(chat(42, "Where are you?", "[{\"user_name\":\"Dina\",\"user_id\":" + me.id + "}]"));
        Notification.Action reply = shown(42).actions[0];
        Intent typed = new Intent();
        Bundle text = new Bundle();
        // The reply text goes under replayFromNotification, the key the RemoteInput is built with.
        text.putCharSequence("replayFromNotification", "At the gate");
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("replayFromNotification").build()}, typed, text);
        // Sending with the filled intent merges its extras into the action's PendingIntent, as
        // tapping send would.
        reply.actionIntent.send(app, 0, typed);
        // Waits for two messages on channel 42 and for notification 42 to be removed. The first is
        // expected to carry pn_gcm, and the last is the reply sent as me.
        AppHost.waitFor(() -> pubnub.messagesOn("42").size() == 2 && shadowOf(notifications).getNotification(42) == null);
        assertTrue(pubnub.messagesOn("42").get(0).getAsJsonObject().has("pn_gcm"));
        assertEquals("At the gate", last(pubnub.messagesOn("42")).get("message").getAsString());
        assertEquals(me.id, last(pubnub.messagesOn("42")).get("sender_id").getAsInt());
    }

    @Test
    public void chatPushesAreRegisteredAndRemovedPerTrip() {
        // The token is fetched first, since channel registrations are looked up by it.
        String token = AppHost.pushToken();
        // Subscribing registers trip 43's channel for pushes to this token, and unsubscribing must
        // leave no channels.
        push("{\"type\":\"SUBSCRIBE_CHAT\",\"alert\":\"\",\"params\":{\"trip_id\":43}}");
        AppHost.waitFor(() -> pubnub.pushChannelsOf(token).contains("43"));
        push("{\"type\":\"UNSUBSCRIBE_CHAT\",\"alert\":\"\",\"params\":{\"trip_id\":43}}");
        AppHost.waitFor(() -> pubnub.pushChannelsOf(token).isEmpty());
    }

    @Test
    public void theDeviceTokenReachesTheBackendOnce() {
        String token = AppHost.pushToken();
        // handleIntent runs the service's work directly. The test then waits for the backend to
        // list the token under my id and for TOKEN_SEND to be set.
        Robolectric.buildIntentService(CheckFCMService.class, new Intent(app, CheckFCMService.class)).create().handleIntent();
        AppHost.waitFor(() -> host.backend.pushIdsOf(me.id).contains(token));
        AppHost.waitFor(() -> AppPreferences.getInstance(app).getBoolean(CheckFCMService.TOKEN_SEND, false));
    }

    // ----- the rules these jobs rest on -----

    @Test
    public void chatPushesAreKeptQuietForOwnMessagesTheOpenChatAndLoggedOutUsers() {
        AppPreferences prefs = AppPreferences.getInstance(app);
        // A pubnub_channel equal to the trip id marks that chat as open, so push 44 must not
        // notify; the empty value afterwards means no chat is open.
        prefs.setString("pubnub_channel", "44");
        push(chat(44, "hidden while the chat is open", "[]"));
        prefs.setString("pubnub_channel", "");
        push(chat(45, "already delivered", "[{\"user_name\":\"Dina\",\"user_id\":" + me.id + "}]"));
        shown(45);
        assertTrue(shadowOf(notifications).getNotification(44) == null);
        // A message that already names a recipient is not acknowledged again.
        assertTrue(pubnub.messagesOn("45").isEmpty());
        // Turning logged_in off on its own is expected to silence chat pushes.
        prefs.setBoolean("logged_in", false);
        push(chat(46, "after logout", "[]"));
        assertTrue(shadowOf(notifications).getNotification(46) == null);
    }

    @Test
    public void otherPushTypesShowTheirAlertAndBrokenOnesNothing() {
        push("{\"type\":\"SOMETHING_NEW\",\"alert\":\"Hello from Raye7\"}");
        push("{\"alert\":\"no type\"}");
        push("not json");
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // Only the typed push with an alert notifies; the push without a type and the non-JSON one
        // show nothing.
        assertEquals(1, all.size());
        assertEquals("Hello from Raye7", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
