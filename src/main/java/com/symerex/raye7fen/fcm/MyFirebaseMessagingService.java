/*
 * Receives Firebase Cloud Messaging data messages and parses the JSON string stored under the
 * "data" key. It routes on that object's "type" field to a handler, which can post a system
 * notification, an EventBus event, a popup activity, a server call, a location-tracking switch or
 * a PubNub push registration. Most handlers build a PendingIntent as the tap target and pass it to
 * showNotification, showRichNotification or loadImageAndNotify; the last loads a picture with
 * Glide and hands everything to ImageLoadCallback. The fields notificationIntent and
 * notificationPendingIntent are shared scratch state that each handler overwrites before use. The
 * notification channel is created at the start of every message, and a message is ignored unless
 * it carries "data" and the "logged_in" preference is true.
 */
package com.symerex.raye7fen.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.enums.PNLogVerbosity;
import com.pubnub.api.enums.PNPushType;
import com.pubnub.api.enums.PNReconnectionPolicy;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.common.DateUtils;
import com.symerex.raye7fen.location.LocationTracker;
import com.symerex.raye7fen.push.ChatUser;
import com.symerex.raye7fen.push.PNMessage;
import com.symerex.raye7fen.model.notification.Notification2;
import com.symerex.raye7fen.notification.DeliveryStatus;
import com.symerex.raye7fen.notification.NotificationObject;
import com.symerex.raye7fen.notification.NotificationStatus;
import com.symerex.raye7fen.notification.NotificationStatusRequest;
import com.symerex.raye7fen.notification.NotificationType;
import com.symerex.raye7fen.model.pickup.Driver;
import com.symerex.raye7fen.model.pickup.InvitationStatus;
import com.symerex.raye7fen.model.pickup.PassengerAdded;
import com.symerex.raye7fen.model.pickup.PassengerTripCost;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.model.pickup.PickupRequest;
import com.symerex.raye7fen.model.pickup.RefundNotification;
import com.symerex.raye7fen.model.pickup.UpdateInvitationRequest;
import com.symerex.raye7fen.model.pickup.UpdateInvitationSeenStatus;
import com.symerex.raye7fen.model.request.Subscription;
import com.symerex.raye7fen.model.schedule.Trip;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.network.ApiClient;
import com.symerex.raye7fen.network.ApiService;
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity;
import com.symerex.raye7fen.ui.feature.home.HomeActivity;
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity;
import com.symerex.raye7fen.ui.feature.wallet.WalletActivity;
import com.symerex.raye7fen.ui.popups.DriverLeftPopupActivity;
import com.symerex.raye7fen.ui.popups.PassengerLeftPopupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Scratch fields written by most handlers just before posting a notification. Their values
     * carry no meaning between messages, because every handler that reads them sets them first.
     */
    Intent notificationIntent = null;
    PendingIntent notificationPendingIntent = null;

    @Override
    public void onNewToken(String s) {
        // Only the superclass runs, and the new token is not stored here. Chat push registration
        // instead fetches the current token when it needs it, in handleSubscribeChat and
        // handleUnsubscribeChat.
        super.onNewToken(s);
    }

    /**
     * Entry point for every data message: it ensures the channel exists, logs the payload, then
     * dispatches by type. A JSONException thrown while reading the envelope, or in a branch with
     * no handler of its own, ends processing of this message with only a stack trace.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Runs before any branch, so on Android 8 and later the channel named by
        // default_notification_channel_id exists before a notification is posted to it. On those
        // versions a notification sent to a missing channel is not shown.
        createNotificationChannel();

        // Debug logging of each payload entry as index, key and value. An empty payload logs
        // nothing.
        for (int i = 0; i < remoteMessage.getData().size(); i++) {
            Log.d("MyFirebaseMsgService", i + " : " + remoteMessage.getData().keySet().toArray()[i] + " : " + remoteMessage.getData().values().toArray()[i]);
        }

        try {
            // Both conditions must hold: the payload has a "data" entry and the user is logged in.
            // If either fails, the message is dropped without a notification or event.
            if (remoteMessage.getData().get("data") != null && AppPreferences.getInstance(this).getBoolean("logged_in", false)) {
                // The "data" value is itself a JSON string. It is parsed here into the object
                // whose "type", "alert", "params" and id keys the handlers read.
                JSONObject data = new JSONObject((String) remoteMessage.getData().get("data"));
                // JSONObject.getString throws JSONException when "type" is absent rather than
                // returning null. A message without a type therefore reaches the catch at the end
                // of this method.
                if (data.getString("type") != null) {
                    String type = data.getString("type");
                    // Only "chat" is compared case-sensitively. Every other type uses
                    // equalsIgnoreCase, so "trip_started" and "TRIP_STARTED" reach the same
                    // handler.
                    if (type.equals("chat")) {
                        // Chat params arrive as a JSON string that Gson decodes into a PNMessage.
                        PNMessage message = new Gson().fromJson(data.getString("params"), PNMessage.class);
                        // The chat notification is skipped when the current user sent the message,
                        // or when the stored "pubnub_channel" equals the trip id written as a
                        // decimal string. Example: with pubnub_channel "42", a message for trip 42
                        // shows nothing, while a message from another user for trip 43 is shown.
                        if (AppPreferences.getInstance(this).getUser().getUserId() != message.getSenderId() &&
                                !AppPreferences.getInstance(this).getString("pubnub_channel", "").equals(Integer.toString(message.getTripId())))
                            showChatNotification(message);
                    } else if (type.equalsIgnoreCase("TRIP_STARTED"))
                        handleTripStarted(data);
                    else if (type.equalsIgnoreCase("PASSENGER_ACCEPTED"))
                        handlePassengerAccepted(data);
                    else if (type.equalsIgnoreCase("PASSENGER_LEFT"))
                        handlePassengerLeft(data);
                    else if (type.equalsIgnoreCase("TRIP_DELETED"))
                        handleTripDeleted(data);
                    else if (type.equalsIgnoreCase("TRIP_REMINDER"))
                        handleTripReminder(data);
                    else if (type.equalsIgnoreCase("PICKUP_SUGGESTION"))
                        handlePickupSuggestion(data);
                    else if (type.equalsIgnoreCase("PASSENGER_INVITED")) {
                        // The invitation and its reminder build the same PickupDetails from
                        // params.trip_pickup_request. Only the invitation adds action buttons and
                        // reports a delivery status to the server.
                        handlePassengerInvited(data);
                    } else if (type.equalsIgnoreCase("INVITATION_REMINDER")) {
                        handleInvitationReminder(data);
                    } else if (type.equalsIgnoreCase("TRIP_SUGGESTION"))
                        handleTripSuggestion(data);
                    else if (type.equalsIgnoreCase("REQUEST_DRIVERS") || type.equalsIgnoreCase("NOTIFY_ALL_DRIVERS"))
                        handleRequestDrivers(data);
                    else if (type.equalsIgnoreCase("COMMUNITY_UNLOCKED"))
                        handleCommunityUnlocked(data, (int) System.currentTimeMillis());
                    else if (type.equalsIgnoreCase("ACCEPT_INVITATION")
                            || type.equalsIgnoreCase("REJECT_INVITATION"))
                        handleInvitationResponse(data);
                    else if (type.equalsIgnoreCase("TRIP_CANCELED"))
                        handleTripCanceled(data);
                    else if (type.equalsIgnoreCase("FIRST_PICKUP_GIFT"))
                        handleFirstPickupGift(data);
                    else if (type.equalsIgnoreCase("REFERRER_CONGRATS"))
                        handleReferrerCongrats(data);
                    else if (type.equalsIgnoreCase("START_TRACKING"))
                        LocationTracker.Companion.getInstance(MyFirebaseMessagingService.this).startLocationUpdates();
                    else if (type.equalsIgnoreCase("END_TRACKING"))
                        LocationTracker.Companion.getInstance(MyFirebaseMessagingService.this).removeLocationUpdates();
                    else if (type.equalsIgnoreCase("TRIP_STARTED_DRIVER"))
                        handleTripStartedDriver(data);
                    else if (type.equalsIgnoreCase("TRIP_ENDED_DRIVER"))
                        handleTripEndedDriver(data);
                    else if (type.equalsIgnoreCase("REQUEST_REMINDER"))
                        handleRequestReminder(data, (int) System.currentTimeMillis());
                    else if (type.equalsIgnoreCase("SUBSCRIBE_CHAT"))
                        handleSubscribeChat(data);
                    else if (type.equalsIgnoreCase("UNSUBSCRIBE_CHAT"))
                        handleUnsubscribeChat(data);
                    else
                        showSimpleNotification((int) System.currentTimeMillis(), getResources().getString(R.string.app_name), data.getString("alert"));
                }
            }
        } catch (JSONException e) {
            // Only JSON errors are caught at this level. After the stack trace is printed, the
            // message is dropped.
            e.printStackTrace();
        }
    }


    /**
     * Shows the gift alert under the server's top-level notification_id, with a tap that opens
     * HomeActivity. In the foreground it also posts an AUTO_ADD_POINTS NotificationObject that
     * carries the alert text.
     */
    private void handleFirstPickupGift(JSONObject data) {
        try {
            String alert = data.getString("alert");
            int notification_id = data.getInt("notification_id");
            notificationIntent = new Intent(this, HomeActivity.class);
            // Request code 100 is reused by many handlers in this class. Android matches an
            // existing pending intent by request code and intent target, not by extras, and
            // FLAG_UPDATE_CURRENT then updates that match in place. FLAG_ONE_SHOT lets the token
            // fire once.
            notificationPendingIntent = PendingIntent.getActivity(this, 100, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // The server's notification_id is the notification id, so a repeated id replaces the
            // earlier notification.
            showNotification(notification_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);

            // The event is posted only while the app's own process is in the foreground. Otherwise
            // the system notification is the only output.
            if (isAppInForeground(MyFirebaseMessagingService.this))
                EventBus.getDefault().post(new NotificationObject(alert, NotificationType.AUTO_ADD_POINTS));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the invited pickup and shows it with the driver's image, no action buttons and a
     * tap that opens the invitation view in HomeActivity.
     */
    private void handleInvitationReminder(JSONObject data) {
        try {
            String alert = data.getString("alert");
            // Trip fields come from the nested "trip" object and the pickup id from "pickup". The
            // value named trip_id is the request's own "id".
            JSONObject paramsJson = data.getJSONObject("params").getJSONObject("trip_pickup_request");
            Driver driver = new Gson().fromJson(paramsJson.getJSONObject("trip").getString("driver"), Driver.class);
            int trip_id = paramsJson.getInt("id");
            String trip_type = paramsJson.getJSONObject("trip").getString("trip_type");
            String matching_time = paramsJson.getJSONObject("trip").getString("matching_time");
            int pickup_id = paramsJson.getJSONObject("pickup").getInt("id");
            String from_area = paramsJson.getJSONObject("trip").getString("from_area");
            String to_area = paramsJson.getJSONObject("trip").getString("to_area");


            // The period comes from trip_type: exactly "work_to_home" gives EVENING, and every
            // other value, including differently cased text, gives MORNING.
            PickupDetails pickupDetails = new PickupDetails(pickup_id, matching_time,
                    trip_type.equals("work_to_home") ? Trip.TripPeriod.EVENING : Trip.TripPeriod.MORNING,
                    driver,
                    new Subscription(trip_id));
            // Area and time are copied onto the Gson-built driver, so the view intent carries them
            // inside the driver object.
            pickupDetails.getDriver().setFromArea(from_area);
            pickupDetails.getDriver().setToArea(to_area);
            pickupDetails.getDriver().setTripTime(matching_time);

            // The pickup id is also the notification id, so a later reminder or invitation for the
            // same pickup replaces this notification.
            loadImageAndNotify(pickup_id, getResources().getString(R.string.app_name), alert, buildInvitationViewIntent(pickupDetails),
                    driver.getPersonalImage(),
                    null,
                    Arrays.asList(),
                    pickupDetails,
                    false);

        } catch (Exception e) {
            // The broad catch also takes Gson parsing errors and runtime errors from the nested
            // lookups, so none of them reach onMessageReceived.
            e.printStackTrace();
        }
    }

    // Registers this device for push notifications on the trip's chat channel
    private void handleSubscribeChat(JSONObject data) {
        // trip_id is read synchronously. If it is missing, the method ends here, before any token
        // lookup.
        try {
            int trip_id = data.getJSONObject("params").getInt("trip_id");
            // The device token is fetched asynchronously, and PubNub registration happens in the
            // listener once the task completes. A failed task leaves the device unregistered, with
            // no retry.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener((Task<InstanceIdResult> task) -> {
                if (!task.isSuccessful())
                    return;
                String deviceToken = task.getResult().getToken();
                // Registers the token for GCM-type pushes on a single channel named after the trip
                // id in decimal, the same naming publishMessage uses. Each call builds a new
                // PubNub client.
                createPubNub(AppPreferences.getInstance(this)).addPushNotificationsOnChannels()
                        .channels(Collections.singletonList(Integer.toString(trip_id)))
                        .pushType(PNPushType.GCM)
                        .deviceId(deviceToken)
                        .async(new PushSubscribeCallback(this));
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of handleSubscribeChat: it fetches the current token and removes it from the trip's
     * channel, ending chat pushes for that trip on this device.
     */
    private void handleUnsubscribeChat(JSONObject data) {
        try {
            int trip_id = data.getJSONObject("params").getInt("trip_id");
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener((Task<InstanceIdResult> task) -> {
                if (!task.isSuccessful())
                    return;
                String deviceToken = task.getResult().getToken();
                createPubNub(AppPreferences.getInstance(this)).removePushNotificationsFromChannels()
                        .channels(Collections.singletonList(Integer.toString(trip_id)))
                        .pushType(PNPushType.GCM)
                        .deviceId(deviceToken)
                        .async(new PushUnsubscribeCallback(this));
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The pickup_id argument is the caller's millisecond clock cast to int (its low 32 bits), not
     * a value from the payload. Two reminders a millisecond or more apart therefore get separate
     * notifications instead of replacing each other.
     */
    private void handleRequestReminder(JSONObject data, int pickup_id) {
        try {
            String alert = data.getString("alert");
            // params.passenger_personal_image is the URL Glide loads for the notification picture.
            String passenger_image = data.getJSONObject("params").getString("passenger_personal_image");

            notificationIntent = new Intent(this, HomeActivity.class);
            // With NEW_TASK, CLEAR_TASK makes a tap discard the app's existing task and start
            // HomeActivity as its new root. CLEAR_TASK has effect only together with NEW_TASK.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No FLAG_ONE_SHOT here, so this token stays valid after a tap.
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Passes an empty action list, and null for the local image and for the event object.
            loadImageAndNotify(pickup_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent,
                    passenger_image, null,
                    Arrays.asList(),
                    null,
                    false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the start alert with a tap that opens HomeActivity with a pickup_id extra.
     */
    private void handleTripStarted(JSONObject data) {
        try {
            String alert = data.getString("alert");
            int pickup_id = data.getJSONObject("params").getInt("pickup_id");

            notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.putExtra("pickup_id", pickup_id);
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            // The pickup id is the notification id.
            showNotification(pickup_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);
            // Unlike most handlers, this event is posted whether or not the app is in the
            // foreground. Subscribers receive a Notification2 whose type is TRIP_STARTED and whose
            // pickup id is set.
            Notification2 notification2 = new Notification2();
            notification2.setType("TRIP_STARTED");
            notification2.setPickupId(pickup_id);
            EventBus.getDefault().post(notification2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies that a passenger left the trip. In the foreground it also opens
     * PassengerLeftPopupActivity and posts the updated trip to EventBus.
     */
    private void handlePassengerLeft(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject params = data.getJSONObject("params");
            Trip trip = new Gson().fromJson(params.getString("trip"), Trip.class);
            // Gson needs a Type token to decode a generic list, which PassengerListType supplies.
            // The decoded list is stored on the trip before the trip is used in the intent and the
            // event.
            trip.setPassengers(new Gson().fromJson(params.getString("passengers"), new PassengerListType(this).getType()));
            UserProfile passenger = new Gson().fromJson(params.getString("passenger"), UserProfile.class);

            notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.putExtra("trip_id", trip.getId());
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // The trip id is the notification id, so this replaces an earlier notification posted
            // under the same trip id.
            showNotification(trip.getId(), getResources().getString(R.string.app_name), alert, notificationPendingIntent);

            if (isAppInForeground(MyFirebaseMessagingService.this)) {
                Intent intent = new Intent(this, PassengerLeftPopupActivity.class);
                // Trip and passenger travel as extras, so both types must be Parcelable or
                // Serializable for these putExtra calls to compile.
                intent.putExtra("trip", trip);
                intent.putExtra("passenger", passenger);
                // A Service context has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                EventBus.getDefault().post(trip);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies that the driver deleted the trip and clears a matching stopped pickup. In the
     * foreground it also opens DriverLeftPopupActivity.
     */
    private void handleTripDeleted(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject params = data.getJSONObject("params");
            // The value arrives as params.pickup_id. It serves as the stopped-pickup key, the
            // intent extra and the notification id.
            int trip_id = params.getInt("pickup_id");
            // If the stored stopped pickup is this one, it is reset to 0. Example: stored 15 and
            // incoming 15 clears it, while a stored 16 is kept.
            if (AppPreferences.getInstance(this).getStoppedPickup() == trip_id)
                AppPreferences.getInstance(this).setStoppedPickup(0);

            UserProfile driver = new Gson().fromJson(params.getString("driver"), UserProfile.class);

            notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.putExtra("pickup_id", trip_id);
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            showNotification(trip_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);

            if (isAppInForeground(MyFirebaseMessagingService.this)) {
                Intent intent = new Intent(this, DriverLeftPopupActivity.class);
                intent.putExtra("driver", driver);
                intent.putExtra("pickup_id", trip_id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Subscribers receive the plain string "driver left", so they must match String
                // events by that text.
                EventBus.getDefault().post("driver left");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts no notification itself; it only starts a trip-details request. PickupFetchCallback
     * receives the type PICKUP_SUGGESTION, the trip id and the alert to use when the response
     * arrives.
     */
    private void handlePickupSuggestion(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject params = data.getJSONObject("params");
            int trip_id = params.getInt("trip_id");

            fetchPickupStatus(trip_id, "PICKUP_SUGGESTION", alert);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tap opens HomeActivity with a trip_id extra, and the same trip id is the notification
     * id.
     */
    private void handleTripReminder(JSONObject data) {
        try {
            String alert = data.getString("alert");
            int trip_id = data.getJSONObject("params").getInt("trip_id");

            notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.putExtra("trip_id", trip_id);
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            showNotification(trip_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves both REQUEST_DRIVERS and NOTIFY_ALL_DRIVERS. The incoming type is carried into the
     * PickupRequest, so HomeActivity receives which of the two arrived.
     */
    private void handleRequestDrivers(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject params = data.getJSONObject("params");
            int pickup_id = params.getInt("pickup_id");
            // notification_log_id names the server's log entry, which showNotificationDelivered
            // marks as delivered after the notification is started.
            int notification_id = params.getInt("notification_log_id");
            String pickup_time = params.getString("pickup_time");
            String pickup_type = params.getString("pickup_type");
            String image = params.getString("passenger_personal_image");
            String type = data.getString("type");

            // One PendingIntent (request code 202) is both the tap target and the add-passenger
            // button. Both therefore open HomeActivity with the same ADD_PASSENGER extra.
            PendingIntent intent = buildAddPassengerIntent(new PickupRequest(pickup_id, pickup_time, pickup_type, notification_id, type));
            NotificationCompat.Action addPassenger = new NotificationCompat.Action.Builder(0,
                    getString(R.string.add_passenger), intent).build();
            loadImageAndNotify(pickup_id, getResources().getString(R.string.app_name), alert, intent, image,
                    null,
                    Collections.singletonList(addPassenger),
                    null,
                    false);
            // The delivery report is sent as soon as the image load has been started, without
            // waiting for the picture or the notification. A parsing failure above skips the
            // report.
            showNotificationDelivered(notification_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tap opens MatchedPassengersActivity with pickup_time and pickup_type extras. pickup_id
     * is used only as the notification id.
     */
    private void handleTripSuggestion(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject params = data.getJSONObject("params");
            int pickup_id = params.getInt("pickup_id");
            String pickup_time = params.getString("pickup_time");
            String pickup_type = params.getString("pickup_type");

            notificationIntent = new Intent(this, MatchedPassengersActivity.class);
            notificationIntent.putExtra("pickup_time", pickup_time);
            notificationIntent.putExtra("pickup_type", pickup_type);
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            showNotification(pickup_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an invitation from a driver with two buttons, then reports to the server that the
     * invitation was delivered.
     */
    private void handlePassengerInvited(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject paramsJson = data.getJSONObject("params").getJSONObject("trip_pickup_request");

            Driver driver = new Gson().fromJson(paramsJson.getJSONObject("trip").getString("driver"), Driver.class);
            int trip_id = paramsJson.getInt("id");
            String trip_type = paramsJson.getJSONObject("trip").getString("trip_type");
            String matching_time = paramsJson.getJSONObject("trip").getString("matching_time");
            int pickup_id = paramsJson.getJSONObject("pickup").getInt("id");
            String from_area = paramsJson.getJSONObject("trip").getString("from_area");
            String to_area = paramsJson.getJSONObject("trip").getString("to_area");

            PickupDetails pickupDetails = new PickupDetails(pickup_id, matching_time,
                    trip_type.equals("work_to_home") ? Trip.TripPeriod.EVENING : Trip.TripPeriod.MORNING,
                    driver,
                    new Subscription(trip_id));
            pickupDetails.getDriver().setFromArea(from_area);
            pickupDetails.getDriver().setToArea(to_area);
            pickupDetails.getDriver().setTripTime(matching_time);

            // The tap target and this first button both come from buildInvitationViewIntent, so
            // both open the invitation view.
            NotificationCompat.Action acceptInvitation = new NotificationCompat.Action.Builder(0,
                    getString(R.string.notification_view_invitation), buildInvitationViewIntent(pickupDetails)).build();

            // The second button's intent carries the PASSENGER_ACCEPT_INVITATION type to
            // HomeActivity.
            NotificationCompat.Action rejectInvitation = new NotificationCompat.Action.Builder(0,
                    getString(R.string.add_passenger_sub_cancel), buildAcceptInvitationIntent(pickupDetails)).build();

            // The PickupDetails object goes along as the event object, and the buttons are passed
            // in view-then-second order.
            loadImageAndNotify(pickup_id, getResources().getString(R.string.app_name), alert, buildInvitationViewIntent(pickupDetails),
                    driver.getPersonalImage(),
                    null,
                    Arrays.asList(acceptInvitation, rejectInvitation),
                    pickupDetails,
                    false);

            // Reports DELIVERED for this pickup and request id. The call is made right away,
            // without waiting for the image load or the notification.
            updatePickupStatus(pickup_id, trip_id, new UpdateInvitationRequest(new UpdateInvitationSeenStatus(InvitationStatus.DELIVERED)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the acceptance alert. In the foreground it also posts a PASSENGER_ACCEPTED event that
     * carries the trip cost.
     */
    private void handlePassengerAccepted(JSONObject data) {
        try {
            String alert = data.getString("alert");
            JSONObject params = data.getJSONObject("params");
            int pickup_id = params.getInt("pickup_id");

            notificationIntent = new Intent(this, HomeActivity.class);
            notificationIntent.putExtra("pickup_id", pickup_id);
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            showNotification(pickup_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);

            if (isAppInForeground(MyFirebaseMessagingService.this)) {
                // The pickup JSON is decoded only when an event will be posted. A missing pickup
                // or balance key then throws after the notification is already shown, and the
                // catch below takes it.
                PickupDetails p = new Gson().fromJson(params.getString("pickup"), PickupDetails.class);
                PassengerAdded passengerAdded = new PassengerAdded(p.getSourceArea(), p.getDestinationArea(),
                        p.getPoints(), p.getCost(), p.getDriver(),
                        new PassengerTripCost(params.getInt("passenger_balance"), params.getInt("passenger_new_balance")));
                EventBus.getDefault().post(new NotificationObject(passengerAdded, NotificationType.PASSENGER_ACCEPTED));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Adds the current user to the message's delivered list and publishes it on the trip channel
    private void publishMessage(AppPreferences preferences, PNMessage message) {
        PubNub pubNub = createPubNub(AppPreferences.getInstance(this));
        String channel = Integer.toString(message.getTripId());
        // The new client subscribes to the trip channel, named by the trip id in decimal, and then
        // publishes on it.
        pubNub.subscribe().channels(Collections.singletonList(channel)).execute();
        // The delivered list is copied before the append, so the list read from the message is not
        // changed in place. showChatNotification calls this only when that list is empty, so the
        // published list holds exactly the current user.
        List<ChatUser> chatUsers = new ArrayList<>(message.getDeliveredTo());
        chatUsers.add(new ChatUser(preferences.getUser().getFirstName(), preferences.getUser().getUserId()));
        message.setDeliveredTo(chatUsers);
        // shouldStore(true) keeps the message in PubNub history, and the callback also receives
        // the client.
        pubNub.publish()
                .message(message)
                .shouldStore(true)
                .channel(channel)
                .async(new ChatPublishCallback(this, pubNub));
    }


    /**
     * Used by handlers to decide whether to open popups and post EventBus events. Only a process
     * whose name equals the package name can match, so a separately named process of the app never
     * counts.
     */
    public boolean isAppInForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            // The app counts as foreground only when its own process has foreground importance.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName()))
                    return true;
            }
        }
        // When no process information is returned, the app is treated as being in the background.
        return false;
    }

    /**
     * Asynchronous: it returns at once, and this service is passed twice to PickupFetchCallback,
     * which handles the trip-details response.
     */
    void fetchPickupStatus(int trip_id, String notificationType, String alert) {
        ApiClient.createApiRetrofit()
                .create(ApiService.class)
                .getTripDetails(trip_id)
                .enqueue(new PickupFetchCallback(this, this, notificationType, trip_id, alert));
    }

    /**
     * Sends the invitation status for the pickup and trip to the server, and PickupUpdateCallback
     * receives the response.
     */
    private void updatePickupStatus(int pickup_id, int trip_id, UpdateInvitationRequest status) {
        ApiClient.createApiRetrofit()
                .create(ApiService.class)
                .updatePickupRequest(pickup_id, trip_id, status)
                .enqueue(new PickupUpdateCallback(this, this));
    }


    /**
     * Wraps the pickup in a PASSENGER_VIEW_INVITATION NotificationObject under the
     * "notificationExtra" key, which HomeActivity receives.
     */
    private PendingIntent buildInvitationViewIntent(PickupDetails pickup) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notificationExtra", new NotificationObject(pickup, NotificationType.PASSENGER_VIEW_INVITATION));
        // Request code 201 is used only by this builder. The distinct codes 202, 301, 102 and 101
        // keep the other intents separate.
        return PendingIntent.getActivity(this, 201, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same shape as the view intent, but the object type is PASSENGER_ACCEPT_INVITATION.
     */
    private PendingIntent buildAcceptInvitationIntent(PickupDetails pickup) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notificationExtra", new NotificationObject(pickup, NotificationType.PASSENGER_ACCEPT_INVITATION));
        return PendingIntent.getActivity(this, 301, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Wraps the driver request in an ADD_PASSENGER NotificationObject for HomeActivity.
     */
    private PendingIntent buildAddPassengerIntent(PickupRequest pickupRequest) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notificationExtra", new NotificationObject(pickupRequest, NotificationType.ADD_PASSENGER));
        return PendingIntent.getActivity(this, 202, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Unlike the other HomeActivity builders, this clears the existing task and starts
     * HomeActivity fresh, carrying an END_TRIP object for the trip.
     */
    private PendingIntent buildEndTripIntent(Trip trip) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("notificationExtra", new NotificationObject(trip, NotificationType.END_TRIP));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(this, 102, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Targets the chat screen with a NAVIGATE_DRIVER object under the extra key that activity
     * defines. Without FLAG_ONE_SHOT, the button keeps working after use.
     */
    private PendingIntent buildNavigateDriverIntent(Trip trip) {
        Intent intent = new Intent(this, CommunicationEpicActivity.class);
        intent.putExtra(CommunicationEpicActivity.Companion.getExtraNotification(), new NotificationObject(trip, NotificationType.NAVIGATE_DRIVER));
        return PendingIntent.getActivity(this, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The inline reply goes as a broadcast to MessageReplayBroadCastReceiver. The trip id is the
     * request code, so each trip has its own pending intent while messages on one trip share and
     * update it. noti_id equals the notification id that showChatNotification uses.
     */
    private PendingIntent buildChatReplyIntent(PNMessage message) {
        Intent intent = new Intent(this, MessageReplayBroadCastReceiver.class);
        intent.setAction("action.replayFromNotification");
        intent.putExtra("id", message.getTripId());
        intent.putExtra("isTrip", true);
        intent.putExtra("noti_id", message.getTripId());
        return PendingIntent.getBroadcast(getApplicationContext(), message.getTripId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Posts a big-text notification with a tap target on the default channel. The id decides which
     * existing notification, if any, it replaces.
     */
    void showNotification(int pickup_id, String title, String alert, PendingIntent pendingIntent) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notBuilder =
                new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));

        notBuilder.setSmallIcon(R.drawable.ic_symerex_notification);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(alert);
        notBuilder.setStyle(bigText);
        // Auto-cancel removes the notification once the user taps it.
        notBuilder.setAutoCancel(true);
        // The per-notification sound matters only below Android 8. From Android 8 on, the
        // channel's sound set in createNotificationChannel applies.
        notBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/notification_sound"));
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(alert);
        notBuilder.setContentIntent(pendingIntent);

        // Calling notify with an id that is already shown updates that notification instead of
        // adding a second one.
        mNotificationManager.notify(pickup_id, notBuilder.build());
    }



    /**
     * Loads the image at imageUrl as a Bitmap through Glide and hands it, with every other
     * argument, to ImageLoadCallback. The method returns before the image arrives, and the
     * callback takes alert before title, the reverse of this method's order.
     */
    private void loadImageAndNotify(int pickup_id, String title, String alert, PendingIntent pendingIntent,
                                    String imageUrl,
                                    String localUrl,
                                    List<NotificationCompat.Action> actions,
                                    Object notificationObject,
                                    boolean isOngoing) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(imageUrl);
        requestBuilder.into(new ImageLoadCallback(this, alert, title, pendingIntent, isOngoing, localUrl, actions, pickup_id, notificationObject));
    }


    /**
     * Marks the server's notification log entry as DELIVERED, and PickupDeliveredCallback receives
     * the response.
     */
    private void showNotificationDelivered(int notification_id) {
        ApiClient.createApiRetrofit()
                .create(ApiService.class)
                .updateNotificationLog(notification_id, new NotificationStatusRequest(new NotificationStatus(DeliveryStatus.DELIVERED)))
                .enqueue(new PickupDeliveredCallback(this, this));
    }

    /**
     * Same build as showNotification but with no content intent. It serves message types that have
     * no dedicated handler.
     */
    void showSimpleNotification(int pickup_id, String title, String alert) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));
        notBuilder.setSmallIcon(R.drawable.ic_symerex_notification);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(alert);
        notBuilder.setStyle(bigText);
        notBuilder.setAutoCancel(true);
        notBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/notification_sound"));
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(alert);
        mNotificationManager.notify(pickup_id, notBuilder.build());
    }


    /**
     * Builds the notification with the given buttons, an optional ongoing state and an optional
     * EventBus object.
     */
    void showRichNotification(int pickup_id, String title, String alert, PendingIntent pendingIntent, String imageUrl,
                              List<NotificationCompat.Action> actions,
                              Object object,
                              boolean isOngoing) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));
        notBuilder.setSmallIcon(R.drawable.ic_symerex_notification);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(alert);
        notBuilder.setStyle(bigText);
        notBuilder.setAutoCancel(true);
        notBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/notification_sound"));
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(alert);
        notBuilder.setContentIntent(pendingIntent);

        // Ongoing overrides the auto-cancel set above, so the notification stays until it is
        // cancelled by id, as handleTripEndedDriver does for a trip.
        if (isOngoing) {
            notBuilder.setAutoCancel(false);
            notBuilder.setOngoing(true);
        }

        if (imageUrl != null) {
            notBuilder.setTimeoutAfter(DateUtils.toCalendar(imageUrl).getTimeInMillis());
        }

        // Buttons are added in list order. The list may be empty but must not be null, since its
        // size is read.
        for (int i = 0; i < actions.size(); i++) {
            notBuilder.addAction(actions.get(i));
        }

        mNotificationManager.notify(pickup_id, notBuilder.build());

        // The object goes to EventBus only when the app is in the foreground and the object is
        // non-null. handleTripStartedDriver passes null, so its call never posts.
        if (isAppInForeground(MyFirebaseMessagingService.this) && object != null)
            EventBus.getDefault().post(object);
    }

    /**
     * Shared by ACCEPT_INVITATION and REJECT_INVITATION. The raw type string is the EventBus
     * event, so subscribers tell the two apart by its text.
     */
    private void handleInvitationResponse(JSONObject data) {
        try {
            String alert = data.getString("alert");
            int notification_id = data.getInt("notification_id");
            notificationIntent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
            notificationPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(notification_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);
            if (isAppInForeground(MyFirebaseMessagingService.this))
                EventBus.getDefault().post(data.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * pickup_id here is the caller's clock-derived int, so each unlock gets a separate
     * notification. Only "alert" is read from the payload.
     */
    private void handleCommunityUnlocked(JSONObject data, int pickup_id) {
        try {
            String alert = data.getString("alert");
            notificationIntent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
            notificationPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(pickup_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an ongoing trip notification with two buttons: first the buildEndTripIntent action
     * (request code 102), then the buildNavigateDriverIntent action (101).
     */
    private void handleTripStartedDriver(JSONObject data) {
        try {
            String alert = data.getString("alert");
            Trip trip = new Gson().fromJson(data.getJSONObject("params").getString("trip"), Trip.class);
            notificationIntent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationPendingIntent = PendingIntent.getActivity(this, 100,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Action navigateAction = new NotificationCompat.Action.Builder(0,
                    getString(R.string.trip_confirmation_details), buildNavigateDriverIntent(trip)).build();
            NotificationCompat.Action cancelAction = new NotificationCompat.Action.Builder(0,
                    getString(R.string.tracking_end_trip), buildEndTripIntent(trip)).build();

            // The trip id is the notification id, the one handleTripEndedDriver cancels. The image
            // URL and the event object are null.
            showRichNotification(trip.getId(), getResources().getString(R.string.app_name), alert, notificationPendingIntent, null,
                    Arrays.asList(cancelAction, navigateAction),
                    null,
                    true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the notification whose id is params.trip_id; it clears the ongoing one from
     * handleTripStartedDriver when the two ids agree. Cancelling an id with nothing shown has no
     * effect.
     */
    private void handleTripEndedDriver(JSONObject data) {
        try {
            int trip_id = data.getJSONObject("params").getInt("trip_id");
            NotificationManager notificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(trip_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole params string into a RefundNotification and posts it to EventBus in the
     * foreground. The tap opens WalletActivity.
     */
    private void handleTripCanceled(JSONObject data) {
        try {
            String alert = data.getString("alert");
            int notification_id = data.getInt("notification_id");
            RefundNotification refundNotification = new Gson().fromJson(data.getString("params"), RefundNotification.class);
            notificationIntent = new Intent(MyFirebaseMessagingService.this, WalletActivity.class);
            notificationPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(notification_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);
            if (isAppInForeground(MyFirebaseMessagingService.this))
                EventBus.getDefault().post(refundNotification);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the referral alert with a tap that opens WalletActivity. In the foreground it also
     * posts a REFERRER_CONGRATS object carrying the alert.
     */
    private void handleReferrerCongrats(JSONObject data) {
        try {
            String alert = data.getString("alert");
            int notification_id = data.getInt("notification_id");

            notificationIntent = new Intent(MyFirebaseMessagingService.this, WalletActivity.class);
            notificationPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 100,
                    notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(notification_id, getResources().getString(R.string.app_name), alert, notificationPendingIntent);

            if (isAppInForeground(MyFirebaseMessagingService.this))
                EventBus.getDefault().post(new NotificationObject(alert, NotificationType.REFERRER_CONGRATS));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating a channel whose id already exists leaves its importance and sound unchanged.
     * Calling this for every message is therefore cheap, but a new sound needs a new channel id.
     */
    private void createNotificationChannel() {
        // Channels exist only from Android 8. Earlier versions skip this block and use the
        // builder's own sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.default_notification_channel_id), name, importance);
            mChannel.setDescription(description);
            mChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/raw/notification_sound"),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            NotificationManager mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Builds a fresh client on each call, identified by the current user's id as UUID. Origin and
     * TLS come from resources, reconnection is linear with at most 10 retries, and full request
     * bodies are logged.
     */
    private PubNub createPubNub(AppPreferences preferences) {
        PNConfiguration pnConfiguration = new PNConfiguration();
        pnConfiguration.setPublishKey("YOUR_PUBNUB_PUBLISH_KEY");
        pnConfiguration.setSubscribeKey("YOUR_PUBNUB_SUBSCRIBE_KEY");
        pnConfiguration.setOrigin(getString(R.string.pubnub_origin)).setSecure(getResources().getBoolean(R.bool.pubnub_secure));
        pnConfiguration.setUuid(Integer.toString(preferences.getUser().getUserId()));
        pnConfiguration.setLogVerbosity(PNLogVerbosity.BODY);
        pnConfiguration.setReconnectionPolicy(PNReconnectionPolicy.LINEAR);
        pnConfiguration.setMaximumReconnectionRetries(10);
        return new PubNub(pnConfiguration);
    }

    /**
     * Shows a chat message with an inline reply button, first publishing it back with this user
     * marked as delivered when nobody is listed yet.
     */
    private void showChatNotification(PNMessage message) {
        notificationIntent = new Intent(this, CommunicationEpicActivity.class);
        notificationIntent.putExtra(CommunicationEpicActivity.Companion.getExtraPosition(), 0);
        notificationIntent.putExtra(CommunicationEpicActivity.Companion.getExtraId(), message.getTripId());
        notificationIntent.putExtra(CommunicationEpicActivity.Companion.getExtraIsTrip(), true);
        notificationIntent.putExtra(CommunicationEpicActivity.Companion.getExtraTripId(), message.getTripId());
        notificationPendingIntent = PendingIntent.getActivity(this, 100,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Inline reply text is stored under the key "replayFromNotification" in the reply results.
        RemoteInput.Builder remoteInputBuilder = new RemoteInput.Builder("replayFromNotification");
        remoteInputBuilder.setLabel(getResources().getString(R.string.type_message));
        RemoteInput input = remoteInputBuilder.build();

        // Only a message that lists no recipients is published again, with this user added. A
        // message that already lists recipients is not sent back.
        if (message.getDeliveredTo().isEmpty())
            publishMessage(AppPreferences.getInstance(this), message);

        NotificationCompat.Action action;
        // Inline replies need Android 7.0. Below that, the button opens the chat screen through
        // the same intent as a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationCompat.Action.Builder replyAction = new NotificationCompat.Action.Builder(R.drawable.ic_arrow_right_black_24dp,
                    getString(R.string.type_message), buildChatReplyIntent(message));
            replyAction.addRemoteInput(input);
            action = replyAction.build();
        } else
            action = new NotificationCompat.Action.Builder(R.drawable.ic_arrow_right_black_24dp,
                    getString(R.string.type_message), notificationPendingIntent).build();

        // The title is the sender's first and last name, and a body starting with "geo:" shows as
        // the word "location". The trip id is the notification id, so a newer message on a trip
        // replaces the older notification.
        loadImageAndNotify(message.getTripId(), message.getUserFirstName() + " " + message.getUserLastName(),
                message.getMessage().startsWith("geo:") ? "location" : message.getMessage(), notificationPendingIntent,
                message.getUserImage(),
                null,
                Collections.singletonList(action),
                message,
                false);
    }
}
