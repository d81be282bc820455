package com.symerex.raye7fen.ui.feature;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model2.ProviderLogin;
import com.symerex.raye7fen.model2.UserHolder;
import com.symerex.raye7fen.model2.UserLocation;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.network.ApiClient;
import com.symerex.raye7fen.network.ApiService;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Response;

/**
 * People who use the app, made through the backend's own endpoints (the calls the app's screens
 * make), and what the app stores about them; and a finder for the views a person taps by their text.
 */
public final class People {
    /** A photo as the photo step sends it (the bytes of an empty JPEG). */
    public static final String PHOTO = "data:image/jpeg;base64,"
            + java.util.Base64.getEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

    private People() {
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
