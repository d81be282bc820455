package com.symerex.raye7fen.ui.feature.communication;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * People of the communication jobs, made through the backend stand-in's own endpoints (phone code,
 * sign-up with a work email, profile), and the session the app stores after a login.
 */
public class Riders {
    public final int id;
    public final JsonObject user;
    final String uid, client, token;

    private Riders(JsonObject user, String uid, String client, String token) {
        this.id = user.get("id").getAsInt();
        this.user = user;
        this.uid = uid;
        this.client = client;
        this.token = token;
    }

    /** A new user with a phone and a work email at example.com, named and set to a usage mode. */
    public static Riders signUp(AppHost host, String phone, String first, String mode) throws IOException {
        call(null, "POST", "users/phone_verification?phone_number=" + phone, null);
        call(null, "POST", "users/phone_login?phone_number=" + phone + "&code=" + host.backend.lastCodeFor(phone), null);
        HttpURLConnection c = open(null, "POST", "users", "{\"phone_number\":\"" + phone + "\",\"email\":\"" + first.toLowerCase() + "@example.com\"}");
        JsonElement body = read(c);
        call(null, "GET", "community_subscriptions/verify?token=" + host.backend.verificationTokenFor(first.toLowerCase() + "@example.com"), null);
        Riders r = new Riders(body.getAsJsonObject().getAsJsonObject("user"), c.getHeaderField("uid"), c.getHeaderField("client"), c.getHeaderField("access-token"));
        JsonObject user = r.call("PUT", "users/me", "{\"first_name\":\"" + first + "\",\"last_name\":\"Test\",\"usage_mode\":\"" + mode
                + "\",\"personal_image\":\"http://localhost:8089/images/" + r.id + ".jpg\","
                + "\"home\":{\"name\":\"Maadi\",\"latitude\":29.96,\"longitude\":31.25},\"work\":{\"name\":\"Smart Village\",\"latitude\":30.07,\"longitude\":31.02}}")
                .getAsJsonObject().getAsJsonObject("user");
        return new Riders(user, r.uid, r.client, r.token);
    }

    /** Stores what the app stores after a login: the user, the session headers and the flag. */
    public Riders logIn() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setString("user", user.toString());
        prefs.setString("UIDPref", uid);
        prefs.setString("ClientIdPref", client);
        prefs.setString("AccessTokenPref", token);
        prefs.setBoolean("logged_in", true);
        return this;
    }

    /** A call to the backend in this person's session. */
    public JsonElement call(String method, String path, String body) throws IOException {
        return call(this, method, path, body);
    }

    /** A trip or pickup ("trips" / "pickups") at the time (yyyy-MM-dd'T'HH:mm:ss.SSSZ) from home to work. */
    public int plan(String kind, String time) throws IOException {
        String body = "{\"" + kind.substring(0, kind.length() - 1) + "\":{\"departure_time_from\":\"" + time + "\",\"trip_type\":\"home_to_work\","
                + "\"source_attributes\":{\"name\":\"Maadi\",\"latitude\":29.96,\"longitude\":31.25},"
                + "\"destination_attributes\":{\"name\":\"Smart Village\",\"latitude\":30.07,\"longitude\":31.02}}}";
        JsonObject o = call("POST", kind, body).getAsJsonObject();
        return o.getAsJsonObject(kind.substring(0, kind.length() - 1)).get("id").getAsInt();
    }

    private static JsonElement call(Riders who, String method, String path, String body) throws IOException {
        return read(open(who, method, path, body));
    }

    private static HttpURLConnection open(Riders who, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/" + path).openConnection();
        c.setRequestMethod(method);
        if (who != null) {
            c.setRequestProperty("uid", who.uid);
            c.setRequestProperty("client", who.client);
            c.setRequestProperty("access-token", who.token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        return c;
    }

    private static JsonElement read(HttpURLConnection c) throws IOException {
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) in.transferTo(out);
        String text = out.toString(StandardCharsets.UTF_8);
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }
}
