package com.symerex.raye7fen.ui.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model2.ProviderLogin;
import com.symerex.raye7fen.model2.UserHolder;
import com.symerex.raye7fen.model2.UserLocation;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.network.ApiClient;
import com.symerex.raye7fen.network.ApiService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Headers;
import retrofit2.Response;

/**
 * People who use the app, made through the backend's own endpoints (the calls the app's screens
 * make), and what the app stores about them; a person signed up here keeps their session for calls
 * made as them. Also finders for the views, rows and dialogs a person taps.
 */
public final class People {
    /** A photo as the photo step sends it (the bytes of an empty JPEG). */
    public static final String PHOTO = "data:image/jpeg;base64,"
            + java.util.Base64.getEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

    public final int id;
    public final JsonObject user;
    private final Headers session;

    private People(JsonObject user, Headers session) {
        this.id = user.get("id").getAsInt();
        this.user = user;
        this.session = session;
    }

    public static ApiService api() {
        return ApiClient.createApiRetrofit().create(ApiService.class);
    }

    public static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A device token from the backend, stored as the splash stores it. */
    public static String device() throws IOException {
        String token = api().generateDeviceToken().execute().body().getDeviceToken();
        prefs().setDeviceToken(token);
        return token;
    }

    /** Proves the phone by SMS and signs up with a work email; the session is not stored. */
    public static Response<UserHolder> signUp(AppHost host, String phone, String email) throws IOException {
        ApiService api = api();
        api.verifyPhone(phone).execute();
        assertEquals(404, api.loginWithPhone(phone, host.backend.lastCodeFor(phone)).execute().code());
        Response<UserHolder> signedUp = api.authenticate(new ProviderLogin(email, phone, "email")).execute();
        assertEquals(200, signedUp.code());
        return signedUp;
    }

    /** Stores the session headers and the user as the app does after a login. */
    public static UserProfile store(Response<UserHolder> response) {
        prefs().setString("UIDPref", response.headers().get("uid"));
        prefs().setString("ClientIdPref", response.headers().get("client"));
        prefs().setString("AccessTokenPref", response.headers().get("access-token"));
        prefs().saveUser(response.body().user);
        return response.body().user;
    }

    /** The link in the verification mail, opened in a browser. */
    public static void openMailLink(AppHost host, String email) throws IOException {
        HttpURLConnection link = (HttpURLConnection) new URL("http://localhost:" + host.backend.port()
                + "/community_subscriptions/verify?token=" + host.backend.verificationTokenFor(email)).openConnection();
        assertEquals(200, link.getResponseCode());
        link.disconnect();
    }

    /** What the complete-profile and commute screens ask for, saved and stored (the session must be stored). */
    public static UserProfile completeProfile(boolean withCommute) throws IOException {
        UserProfile user = prefs().getUser();
        user.setFirstName("Sara");
        user.setLastName("Adel");
        user.setGender("female");
        user.setHome(new UserLocation("Maadi", 29.96, 31.25));
        user.setWork(new UserLocation("Smart Village", 30.07, 31.02));
        if (withCommute) {
            user.setCommuteType(UserProfile.CommuteType.PASSENGER_ONLY);
            user.setUsageMode("passenger");
            user.setWorkArrivalTime("08:30");
            user.setWorkDepartureTime("17:00");
            user.setPersonalImage(PHOTO);
        }
        Response<UserHolder> saved = api().createCommunitySubscription(user).execute();
        assertEquals(200, saved.code());
        prefs().saveUser(saved.body().user);
        return saved.body().user;
    }

    /** A verified, complete user with a session and a device, as after a finished signup. */
    public static UserProfile signedUpUser(AppHost host, String phone, String email) throws IOException {
        device();
        store(signUp(host, phone, email));
        openMailLink(host, email);
        return completeProfile(true);
    }

    /** A new user with a phone and a work email at example.com, named and set to a usage mode; not logged in. */
    public static People signUp(AppHost host, String phone, String first, String mode) throws IOException {
        String email = first.toLowerCase() + "@example.com";
        Response<UserHolder> signedUp = signUp(host, phone, email);
        openMailLink(host, email);
        JsonElement saved = call(signedUp.headers(), "PUT", "users/me", "{\"first_name\":\"" + first + "\",\"last_name\":\"Test\",\"usage_mode\":\"" + mode
                + "\",\"personal_image\":\"http://localhost:8089/images/" + signedUp.body().user.getUserId() + ".jpg\","
                + "\"home\":{\"name\":\"Maadi\",\"latitude\":29.96,\"longitude\":31.25},\"work\":{\"name\":\"Smart Village\",\"latitude\":30.07,\"longitude\":31.02}}");
        return new People(saved.getAsJsonObject().getAsJsonObject("user"), signedUp.headers());
    }

    /** Device token, sign-up, the mailed link, a name from the email; then logged in as the app stores it. */
    public static People member(AppHost host, String phone, String email) throws IOException {
        device();
        Response<UserHolder> signedUp = signUp(host, phone, email);
        store(signedUp);
        openMailLink(host, email);
        UserProfile user = api().getUser(signedUp.body().user.getUserId(), null).execute().body().user;
        String name = email.substring(0, email.indexOf('@'));
        user.setFirstName(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        user.setLastName("Hassan");
        user = api().createCommunitySubscription(user).execute().body().user;
        prefs().saveUser(user);
        prefs().setBoolean("logged_in", true);
        return new People(new Gson().toJsonTree(user).getAsJsonObject(), signedUp.headers());
    }

    /** Stores what the app stores after a login: the user, the session headers and the flag. */
    public People logIn() {
        prefs().setString("user", user.toString());
        prefs().setString("UIDPref", session.get("uid"));
        prefs().setString("ClientIdPref", session.get("client"));
        prefs().setString("AccessTokenPref", session.get("access-token"));
        prefs().setBoolean("logged_in", true);
        return this;
    }

    /** A call to the backend in this person's session. */
    public JsonElement call(String method, String path, String body) throws IOException {
        return call(session, method, path, body);
    }

    /** A trip or pickup ("trips" / "pickups") at the time (yyyy-MM-dd'T'HH:mm:ss.SSSZ) from home to work. */
    public int plan(String kind, String time) throws IOException {
        String body = "{\"" + kind.substring(0, kind.length() - 1) + "\":{\"departure_time_from\":\"" + time + "\",\"trip_type\":\"home_to_work\","
                + "\"source_attributes\":{\"name\":\"Maadi\",\"latitude\":29.96,\"longitude\":31.25},"
                + "\"destination_attributes\":{\"name\":\"Smart Village\",\"latitude\":30.07,\"longitude\":31.02}}}";
        JsonObject o = call("POST", kind, body).getAsJsonObject();
        return o.getAsJsonObject(kind.substring(0, kind.length() - 1)).get("id").getAsInt();
    }

    private static JsonElement call(Headers session, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/" + path).openConnection();
        c.setRequestMethod(method);
        for (String name : new String[]{"uid", "client", "access-token"}) c.setRequestProperty(name, session.get(name));
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) in.transferTo(out);
        String text = out.toString(StandardCharsets.UTF_8);
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    /** Clicks the row at this position of a list, as a tap would. */
    public static void pick(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog of this type on screen and returns it. */
    public static <T extends Dialog> T shown(Class<T> type) {
        Object[] found = new Object[1];
        AppHost.waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                    found[0] = dialogs.get(i);
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    public static String texts(Dialog dialog) {
        return AppHost.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** The shown view whose text (or hint) is the given string resource's text. */
    public static <T extends View> T view(View root, int text) {
        return view(root, root.getContext().getString(text));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || text.contentEquals(String.valueOf(((TextView) root).getHint())))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
