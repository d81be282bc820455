// Stand-in for the app's backend REST API and the Distance Matrix call (their servers can't be had
// here): a small local HTTP server with in-memory state and real logic. The class comment says more.
package com.symerex.raye7fen.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend REST API (the server behind network.ApiService, whose host is not
 * available here), and for the Google Distance Matrix call that shares that interface. A small
 * local HTTP server with in-memory state: users with phone login by SMS code (the "sent" code is
 * read with {@link #lastCodeFor}), the session headers uid / client / access-token issued at login
 * and checked on every other call (401 when missing or wrong), device tokens and push ids,
 * communities with email-verified subscriptions ({@link #verificationTokenFor}), trips, pickups and
 * the requests between them with matching, wallets with points packages, card payments reported
 * by the app, redemptions, promo codes and referrals, settings, day settings, evaluations and
 * invitations. Errors come back as {"errors":["..."]} or {"error_code":"...","error_msg":"..."}.
 * Paths are those of network.ApiService. Run: BackendStub.main([port]), port 8089 by default.
 */
public class BackendStub {
    public static final int DEFAULT_PORT = 8089;
    static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final int REFEREE_GIFT = 20, REFERRAL_AMOUNT = 30, PAGE_ROWS = 20;
    /** EGP per point: a ride costs one point a km, worth points times this factor. */
    static final double FACTOR = 1.0;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl = "";
    private int nextId = 1;

    /** Issued device tokens and the user each is attached to (0: none yet). */
    private final Map<String, Integer> devices = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<Integer, Community> communities = new LinkedHashMap<>();
    private final Map<Integer, Sub> subscriptions = new LinkedHashMap<>();
    private final Map<String, String> mailTokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> trips = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> pickups = new LinkedHashMap<>();
    private final Map<Integer, Req> requests = new LinkedHashMap<>();
    private final Map<String, Integer> promoCodes = new LinkedHashMap<>();
    private final List<JsonObject> pointsPackages = new ArrayList<>(), redemptionPackages = new ArrayList<>();
    private final Map<Integer, JsonObject> transactions = new LinkedHashMap<>();
    private final Map<Integer, String> notificationLogs = new LinkedHashMap<>();
    private final List<JsonObject> invitations = new ArrayList<>(), suggestions = new ArrayList<>(), purchases = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();

    static class User {
        JsonObject p = new JsonObject();
        Set<String> pushIds = new HashSet<>(), usedPromos = new HashSet<>();
        Map<String, Integer> drivenByMonth = new LinkedHashMap<>();
        List<JsonObject> pendingEvaluations = new ArrayList<>(), cards = new ArrayList<>(), days = new ArrayList<>();
        List<Integer> ratings = new ArrayList<>();
        int points, drivenPoints, freePoints, boughtPoints;
        double riddenKm, drivenKm, lastLat, lastLng;
        long mutedUntil;
        boolean hidePhone, referred;
        byte[] image;
        int id() { return p.get("id").getAsInt(); }
    }
    static class Session { int userId; String uid, client, token; }
    static class Community { int id, unlockUsers; String name, category, domain; }
    static class Sub { int id, userId, communityId; String proof; boolean approved; }
    static class Req { int id, tripId, pickupId; String status, seen = "sent"; }
    static class ApiError extends RuntimeException {
        final int status; final JsonElement body;
        ApiError(int status, JsonElement body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }
    interface Handler { Object handle(Call c) throws Exception; }
    static class Route { String method; String[] parts; boolean auth; Handler h; }
    static class Call {
        String method; List<String> args = new ArrayList<>(); Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject(); User user; Session session; Session newSession;
        int arg(int i) { return Integer.parseInt(args.get(i)); }
        String q(String k) { return query.get(k); }
    }

    public BackendStub() {
        addCommunity("Example Corp", "Software", "example.com", 1);
        addPointsPackage(100, 50f, "100 points", "credit_card", "cash_collection", "bank_deposit");
        addPointsPackage(250, 110f, "250 points", "credit_card", "cash_collection", "bank_deposit");
        addRedemptionPackage(200, 80f, "200 points", "cash_delivery", "bank_transfer");
        routes();
    }

    // ----- control, for tests and the start command -----

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) { server.stop(0); executor.shutdownNow(); }
        server = null;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The code of the last SMS "sent" to this phone, or null. */
    public synchronized String lastCodeFor(String phone) { return smsCodes.get(phone); }

    /** The token of the last verification mail "sent" to this address, or null. */
    public synchronized String verificationTokenFor(String email) { return mailTokens.get(email.toLowerCase(Locale.ROOT)); }

    public synchronized int addCommunity(String name, String category, String domain, int unlockUsers) {
        Community c = new Community();
        c.id = nextId++; c.name = name; c.category = category; c.domain = domain.toLowerCase(Locale.ROOT); c.unlockUsers = unlockUsers;
        communities.put(c.id, c);
        return c.id;
    }

    public synchronized void addPromoCode(String code, int points) { promoCodes.put(code, points); }

    public synchronized void addPointsPackage(int points, float cost, String content, String... methods) {
        pointsPackages.add(pkg(points, cost, content, methods));
    }

    public synchronized void addRedemptionPackage(int points, float cost, String content, String... methods) {
        redemptionPackages.add(pkg(points, cost, content, methods));
    }

    /** The stored profile of the user with this phone (a copy), or null. */
    public synchronized JsonObject userByPhone(String phone) {
        User u = findUser("phone_number", phone);
        return u == null ? null : userJson(u, null);
    }

    /** Wallet, settings and other state of a user, as the API shows them. */
    public synchronized JsonObject walletOf(int userId) { return walletJson(users.get(userId)); }

    public synchronized List<JsonObject> invitations() { return new ArrayList<>(invitations); }

    public synchronized List<JsonObject> purchases() { return new ArrayList<>(purchases); }

    public synchronized String notificationLogStatus(int id) { return notificationLogs.get(id); }

    public synchronized Set<String> pushIdsOf(int userId) { return new HashSet<>(users.get(userId).pushIds); }

    public synchronized double[] lastLocationOf(int userId) { User u = users.get(userId); return new double[]{u.lastLat, u.lastLng}; }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendStub stub = new BackendStub();
        stub.addPromoCode("WELCOME", 50);
        stub.start(port);
        System.out.println("Backend stand-in on http://localhost:" + port + "/");
    }

    // ----- HTTP -----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out = null;
        Call c = new Call();
        try {
            synchronized (this) { out = dispatch(ex, c); }
        } catch (ApiError e) {
            status = e.status; out = e.body;
        } catch (Exception e) {
            status = 400; out = errors(String.valueOf(e));
        }
        Session s = c.newSession != null ? c.newSession : c.session;
        if (s != null && status < 300) {
            ex.getResponseHeaders().set("uid", s.uid);
            ex.getResponseHeaders().set("client", s.client);
            ex.getResponseHeaders().set("access-token", s.token);
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out == null ? new byte[0] : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    /** A JSON tree, raw bytes (an uploaded picture) or null for an empty 200. */
    private Object dispatch(HttpExchange ex, Call c) throws Exception {
        c.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) c.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) c.body = JsonParser.parseString(text).getAsJsonObject();
        String[] segs = path.split("/");
        boolean pathFound = false;
        for (Route r : routes) {
            if (r.parts.length != segs.length) continue;
            List<String> args = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.parts[i].equals("*")) args.add(segs[i]); else ok = r.parts[i].equals(segs[i]);
            }
            if (!ok) continue;
            pathFound = true;
            if (!r.method.equals(c.method)) continue;
            c.args = args;
            if (r.auth) authenticate(ex, c);
            Object result = r.h.handle(c);
            return result;
        }
        throw new ApiError(pathFound ? 405 : 404, errors("No route for " + c.method + " /" + path));
    }

    private void authenticate(HttpExchange ex, Call c) {
        String uid = ex.getRequestHeaders().getFirst("uid");
        Session s = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("client")));
        if (s == null || uid == null || !s.uid.equals(uid) || !s.token.equals(ex.getRequestHeaders().getFirst("access-token")))
            throw new ApiError(401, errors("You need to sign in or sign up before continuing."));
        c.session = s;
        c.user = users.get(s.userId);
    }

    private void route(String method, String path, boolean auth, Handler h) {
        Route r = new Route();
        r.method = method; r.parts = path.split("/"); r.auth = auth; r.h = h;
        routes.add(r);
    }

    // ----- the API -----

    private void routes() {
        // devices and sessions
        route("POST", "devices/token", false, c -> {
            String token = UUID.randomUUID().toString();
            devices.put(token, 0);
            return obj("device_token", token);
        });
        route("POST", "devices", true, c -> {
            c.user.pushIds.add(need(str(o(c.body, "device"), "registration_id"), "registration_id"));
            return null;
        });
        route("POST", "users/phone_verification", false, c -> {
            String phone = need(c.q("phone_number"), "phone_number");
            if (!phone.matches("\\+?\\d{8,15}")) throw bad("Invalid phone number");
            smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
            return null;
        });
        route("POST", "users/phone_login", false, c -> {
            String phone = need(c.q("phone_number"), "phone_number");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(c.q("code"))) throw bad("Invalid verification code");
            smsCodes.remove(phone);
            verifiedPhones.add(phone);
            User u = findUser("phone_number", phone);
            if (u == null) throw new ApiError(404, errors("No account for this phone number"));
            return login(c, u);
        });
        route("POST", "users/email_login", false, c -> {
            User u = findUser("email", need(c.q("email"), "email"));
            if (u == null) throw new ApiError(404, errors("No account for this email"));
            attachDevice(u, c.q("device_token"), false);
            return login(c, u);
        });
        route("POST", "users/me/devices", true, c -> {
            attachDevice(c.user, c.q("device_token"), true);
            return null;
        });
        route("DELETE", "users/me/devices", true, c -> {
            attachDevice(c.user, c.q("device_token"), false);
            devices.put(c.q("device_token"), 0);
            c.user.pushIds.remove(c.q("registration_id"));
            return null;
        });

        // sign-up and users
        route("POST", "users", false, c -> {
            String phone = need(str(c.body, "phone_number"), "phone_number"), email = str(c.body, "email");
            if (!verifiedPhones.contains(phone)) throw bad("Phone number is not verified");
            if (findUser("phone_number", phone) != null) throw bad("Phone number has already been taken");
            Community com = workCommunity(email);
            User u = newUser(phone, str(c.body, "provider"));
            subscribe(u, com, email);
            u.p.addProperty("email", email.toLowerCase(Locale.ROOT));
            return login(c, u);
        });
        route("POST", "users/facebook", false, c -> {
            String phone = need(str(c.body, "phone_number"), "phone_number");
            need(str(c.body, "token"), "token");
            if (!verifiedPhones.contains(phone)) throw bad("Phone number is not verified");
            User u = findUser("phone_number", phone);
            if (u == null) u = newUser(phone, "facebook");
            return login(c, u);
        });
        route("GET", "users/me/communities", true, c -> {
            JsonArray list = new JsonArray();
            for (Sub s : subscriptions.values()) if (s.userId == c.user.id()) {
                Community com = communities.get(s.communityId);
                JsonObject uc = obj("name", com.name);
                uc.addProperty("category", com.category);
                uc.addProperty("number_of_users", members(com.id));
                uc.add("subscription", subJson(s));
                list.add(uc);
            }
            return obj("user_communities", list);
        });
        route("GET", "users/me/wallet", true, c -> walletJson(c.user));
        route("GET", "users/me/schedule", true, c -> {
            JsonObject r = new JsonObject();
            JsonArray t = new JsonArray(), p = new JsonArray(), d = new JsonArray();
            for (JsonObject trip : trips.values()) if (num(trip, "driver_id") == c.user.id() && !isDone(trip)) t.add(tripJson(trip));
            for (JsonObject pk : pickups.values()) if (num(pk, "passenger_id") == c.user.id() && !isDone(pk)) p.add(pickupJson(pk));
            for (JsonObject day : c.user.days) d.add(day);
            r.add("pickups", p); r.add("trips", t); r.add("day_settings", d);
            return r;
        });
        route("GET", "users/me/settings", true, c -> {
            JsonArray list = new JsonArray();
            boolean muted = c.user.mutedUntil > System.currentTimeMillis();
            JsonObject n = obj("type", "notification");
            n.addProperty("value", muted);
            if (muted) n.addProperty("until", format(new Date(c.user.mutedUntil)));
            JsonObject h = obj("type", "hide_phone");
            h.addProperty("value", c.user.hidePhone);
            list.add(n); list.add(h);
            return obj("settings", list);
        });
        route("PUT", "users/me/settings", true, c -> { setting(c.user, o(c.body, "setting")); return null; });
        route("POST", "users/me/matching_settings", true, c -> { setting(c.user, o(c.body, "matching_setting")); return null; });
        route("PUT", "users/me", true, c -> {
            updateProfile(c.user, c.body);
            return obj("user", userJson(c.user, c.user));
        });
        route("PUT", "users/me/email", true, c -> {
            String email = str(c.body, "email");
            Community com = workCommunity(email);
            for (Sub s : new ArrayList<>(subscriptions.values()))
                if (s.userId == c.user.id() && !s.approved) subscriptions.remove(s.id);
            subscribe(c.user, com, email);
            return obj("user", userJson(c.user, c.user));
        });
        route("GET", "users/*", true, c -> {
            User u = users.get(c.arg(0));
            if (u == null || u != c.user) throw new ApiError(404, errors("User not found"));
            if (c.q("registration_id") != null && !c.q("registration_id").isEmpty()) u.pushIds.add(c.q("registration_id"));
            return obj("user", userJson(u, u));
        });
        route("GET", "users/*/profile", true, c -> {
            User u = user(c.arg(0));
            JsonObject p = obj("name", fullName(u));
            p.addProperty("profile_picture", str(u.p, "personal_image"));
            p.addProperty("from", str(u.p, "home_area"));
            p.addProperty("to", str(u.p, "work_area"));
            p.addProperty("kilos", (int) Math.round(u.riddenKm + u.drivenKm));
            p.addProperty("phone_verified", true);
            p.addProperty("facebook_verified", "facebook".equals(str(u.p, "provider")));
            p.addProperty("verified_by", str(u.p, "provider"));
            p.addProperty("rating", rating(u));
            String mode = str(u.p, "commute_type");
            p.addProperty("mode", "driver".equals(mode) ? "driver_only" : "passenger".equals(mode) ? "passenger_only" : "both");
            return obj("user_profile", p);
        });
        route("GET", "images/*", false, c -> {
            User u = users.get(Integer.parseInt(c.args.get(0).replace(".jpg", "")));
            if (u == null || u.image == null) throw new ApiError(404, errors("No image"));
            return u.image;
        });

        // communities and invitations
        route("POST", "community_subscriptions", true, c -> {
            JsonObject r = o(c.body, "community_subscription");
            String email = str(r, "subscription_proof");
            return obj("community_subscription", subJson(subscribe(c.user, workCommunity(email), email)));
        });
        route("POST", "community_subscriptions/*/resend", true, c -> {
            Sub s = subscriptions.get(c.arg(0));
            if (s == null || s.userId != c.user.id()) throw new ApiError(404, errors("Subscription not found"));
            if (!s.approved) mail(s);
            return obj("community_subscription", subJson(s));
        });
        route("GET", "community_subscriptions/verify", false, c -> {
            String token = need(c.q("token"), "token");
            boolean verified = false;
            for (Sub s : subscriptions.values()) if (token.equals(mailTokens.get(s.proof.toLowerCase(Locale.ROOT)))) {
                s.approved = true;
                User u = users.get(s.userId);
                u.p.addProperty("has_verified_work_email", true);
                u.p.addProperty("verified", true);
                u.p.add("pending_subscription", JsonNull.INSTANCE);
                verified = true;
            }
            if (verified) return obj("message", "Your work email is verified");
            throw new ApiError(404, errors("Invalid verification link"));
        });
        route("POST", "community_suggestions", true, c -> {
            JsonObject s = o(c.body, "community_suggestion").deepCopy();
            need(str(s, "name"), "name");
            s.addProperty("user_id", c.user.id());
            suggestions.add(s);
            return null;
        });
        route("POST", "invitations", true, c -> {
            JsonObject inv = o(c.body, "invited_user").deepCopy();
            String email = need(str(inv, "email"), "email"), own = String.valueOf(str(c.user.p, "email"));
            if (!email.contains("@") || !domain(email).equals(domain(own))) throw bad("You can only invite colleagues from your company");
            inv.addProperty("invited_by", c.user.id());
            invitations.add(inv);
            c.user.p.addProperty("invited_users_count", c.user.p.get("invited_users_count").getAsInt() + 1);
            return null;
        });

        // day settings, notifications, referral values, tracking
        route("PUT", "day_settings/*", true, c -> {
            JsonObject day = null;
            for (JsonObject d : c.user.days) if (num(d, "id") == c.arg(0)) day = d;
            if (day == null) throw new ApiError(404, errors("Day setting not found"));
            String status = need(str(c.body, "status"), "status");
            if (!status.equals("off") && c.user.mutedUntil > System.currentTimeMillis())
                throw code("RANGE_MUTED", "Notifications are muted until " + format(new Date(c.user.mutedUntil)));
            day.addProperty("status", status);
            return null;
        });
        route("PUT", "notifications_logs/*", true, c -> {
            notificationLogs.put(c.arg(0), need(str(o(c.body, "notifications_log"), "status"), "status"));
            return null;
        });
        route("GET", "settings", true, c -> {
            JsonObject r = new JsonObject();
            r.addProperty("referee_gift", REFEREE_GIFT);
            r.addProperty("referral_amount", REFERRAL_AMOUNT);
            return r;
        });
        route("POST", "tracking_locations", true, c -> {
            JsonObject l = o(c.body, "tracking_location");
            c.user.lastLat = l.get("latitude").getAsDouble();
            c.user.lastLng = l.get("longitude").getAsDouble();
            return null;
        });

        // trips
        route("POST", "trips", true, c -> obj("trip", tripJson(createTrip(c.user, o(c.body, "trip")))));
        route("POST", "trips/find_or_create", true, c -> {
            for (JsonObject t : trips.values())
                if (num(t, "driver_id") == c.user.id() && !isDone(t) && sameSlot(t, c.body)) return obj("trip", tripJson(t));
            return obj("trip", tripJson(createTrip(c.user, routeFor(c.user, c.body))));
        });
        route("GET", "trips/*", true, c -> obj("trip", tripJson(trip(c.arg(0)))));
        route("PUT", "trips/*", true, c -> obj("trip", tripJson(updateTrip(c.user, ownTrip(c), o(c.body, "trip")))));
        route("DELETE", "trips/*", true, c -> { cancelTrip(ownTrip(c), null); return null; });
        route("POST", "trips/*/cancel", true, c -> { cancelTrip(ownTrip(c), str(c.body, "reason")); return null; });
        route("POST", "trips/*/start", true, c -> {
            JsonObject t = ownTrip(c);
            checkEvaluations(c.user);
            if (!"pending".equals(str(t, "status"))) throw bad("This trip has already started");
            int gained = 0;
            for (Req r : requestsOfTrip(t, "accepted")) gained += num(pickups.get(r.pickupId), "points");
            if (gained == 0) throw bad("No passenger has joined this trip yet");
            t.addProperty("status", "started");
            for (Req r : requestsOfTrip(t, "accepted")) pickups.get(r.pickupId).addProperty("status", "started");
            c.user.points += gained;
            c.user.drivenPoints += gained;
            c.user.drivenByMonth.merge(format(new Date()).substring(0, 7), gained, Integer::sum);
            JsonObject r = new JsonObject();
            r.addProperty("trip_gained_points", gained);
            return r;
        });
        route("GET", "trips/*/show", true, c -> ride(trip(c.arg(0))));
        route("GET", "trips/*/matched_passengers", true, c -> {
            JsonObject t = ownTrip(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pk : pickups.values()) {
                User p = users.get(num(pk, "passenger_id"));
                if (p == c.user || !"pending".equals(str(pk, "status")) || accepted(pk) != null || !sameSlot(t, pk) || !shareCommunity(p, c.user)) continue;
                JsonObject m = userJson(p, c.user);
                copy(pk, m, "source", "destination", "source_area", "destination_area", "points", "factor");
                m.addProperty("pickup_time", str(pk, "departure_time_from"));
                m.addProperty("has_pickup", true);
                m.addProperty("pickup_id", num(pk, "id"));
                rows.add(m);
            }
            int size = Math.max(1, parseInt(c.q("size"), 1)) * PAGE_ROWS, from = Math.max(0, parseInt(c.q("page"), 0)) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
            return obj("matched_passengers", page);
        });
        route("POST", "trips/*/requests", true, c -> {
            JsonObject t = ownTrip(c);
            for (JsonElement e : c.body.getAsJsonArray("passengers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject pk = pickups.get(num(p, "pickup_id"));
                if (!bool(p, "has_pickup") || pk == null || isDone(pk) || accepted(pk) != null || num(pk, "passenger_id") == c.user.id()) continue;
                newRequest(t, pk, "invited");
            }
            return null;
        });
        route("PUT", "trips/*/requests/*", true, c -> {
            JsonObject t = ownTrip(c);
            Req r = requests.get(c.arg(1));
            if (r == null || r.tripId != num(t, "id")) throw new ApiError(404, errors("Request not found"));
            endRequest(r, need(str(o(c.body, "trip_pickup_request"), "status"), "status"));
            return null;
        });
        route("POST", "trips/passengers", true, c -> {
            JsonObject pk = pickup(num(c.body, "pickup_id"));
            if (accepted(pk) != null || isDone(pk)) {
                ApiError taken = code("PASSENGER_TAKEN", "This passenger has already joined another ride");
                ((JsonObject) taken.body).addProperty("user_image", str(users.get(num(pk, "passenger_id")).p, "personal_image"));
                throw taken;
            }
            JsonObject slot = obj("trip_type", String.valueOf(str(c.body, "trip_type")));
            slot.addProperty("departure_time_from", str(c.body, "pickup_time"));
            JsonObject t = null;
            for (JsonObject x : trips.values()) if (num(x, "driver_id") == c.user.id() && "pending".equals(str(x, "status")) && sameSlot(x, slot)) t = x;
            if (t == null) t = createTrip(c.user, routeFor(c.user, slot));
            acceptRequest(newRequest(t, pk, "invited"));
            return null;
        });

        // pickups
        route("POST", "pickups", true, c -> obj("pickup", pickupJson(createPickup(c.user, o(c.body, "pickup")))));
        route("PUT", "pickups/*", true, c -> {
            JsonObject pk = ownPickup(c), in = o(c.body, "pickup");
            String when = first(in, "departure_time_from", "time", "matching_time");
            if (accepted(pk) != null && when != null && !when.equals(str(pk, "departure_time_from")))
                throw bad("A pickup that joined a ride cannot change its time");
            fillPlan(pk, in);
            return obj("pickup", pickupJson(pk));
        });
        route("DELETE", "pickups/*", true, c -> { cancelPickup(ownPickup(c), null); return null; });
        route("POST", "pickups/*/cancel", true, c -> { cancelPickup(ownPickup(c), str(c.body, "reason")); return null; });
        route("GET", "pickups/*/trip", true, c -> {
            Req r = accepted(pickup(c.arg(0)));
            if (r == null) throw new ApiError(404, errors("This pickup has no ride yet"));
            return ride(trips.get(r.tripId));
        });
        route("GET", "pickups/*/matched_drivers", true, c -> {
            JsonObject pk = ownPickup(c);
            JsonArray list = new JsonArray();
            Set<Integer> withTrip = new HashSet<>();
            for (JsonObject t : trips.values()) {
                User d = users.get(num(t, "driver_id"));
                if (d == c.user || !"pending".equals(str(t, "status")) || !sameSlot(t, pk) || !shareCommunity(d, c.user)) continue;
                if (requestsOfTrip(t, "accepted").size() >= num(t, "seats")) continue;
                withTrip.add(d.id());
                JsonObject m = userJson(d, c.user);
                copy(t, m, "source", "destination", "source_area", "destination_area");
                m.addProperty("trip_id", num(t, "id"));
                m.addProperty("has_trip", true);
                list.add(m);
            }
            for (User d : users.values()) {
                if (d == c.user || withTrip.contains(d.id()) || !"driver".equals(str(d.p, "usage_mode")) || !shareCommunity(d, c.user)) continue;
                JsonObject m = userJson(d, c.user);
                copy(routeFor(d, pk), m, "source", "destination", "source_area", "destination_area");
                m.addProperty("has_trip", false);
                list.add(m);
            }
            return obj("matched_drivers", list);
        });
        route("POST", "pickups/*/requests", true, c -> {
            JsonObject pk = ownPickup(c);
            JsonArray notified = pk.has("notified") ? pk.getAsJsonArray("notified") : new JsonArray();
            for (JsonElement e : c.body.getAsJsonArray("drivers")) {
                JsonObject d = e.getAsJsonObject();
                if (!bool(d, "selected")) continue;
                JsonObject t = trips.get(num(d, "trip_id"));
                if (bool(d, "has_trip") && t != null && "pending".equals(str(t, "status"))) newRequest(t, pk, "pending");
                else if (users.containsKey(num(d, "id"))) notified.add(num(d, "id"));
            }
            pk.add("notified", notified);
            return null;
        });
        route("POST", "pickups/*/requests/*/accept", true, c -> {
            JsonObject pk = ownPickup(c);
            Req r = requestOf(pk, c.arg(1));
            if (accepted(pk) != null) throw code("PASSENGER_TAKEN", "You have already joined a ride");
            if (c.user.points < 0) throw code("ERROR_NEGATIVE_BALANCE", "Your balance is negative, please buy points first");
            int balance = c.user.points;
            acceptRequest(r);
            JsonObject t = trips.get(r.tripId), added = new JsonObject(), cost = new JsonObject();
            copy(pk, added, "source_area", "destination_area", "points", "cost");
            added.add("driver", userJson(users.get(num(t, "driver_id")), c.user));
            cost.addProperty("balance", balance);
            cost.addProperty("new_balance", c.user.points);
            added.add("passenger", cost);
            return obj("request", added);
        });
        route("POST", "pickups/*/requests/*/reject", true, c -> {
            Req r = requestOf(ownPickup(c), c.arg(1));
            if ("accepted".equals(r.status)) throw bad("This invitation was already accepted");
            r.status = "rejected";
            return null;
        });
        route("PUT", "pickups/*/requests/*", true, c -> {
            Req r = requestOf(ownPickup(c), c.arg(1));
            r.seen = need(str(o(c.body, "trip_pickup_request"), "seen_status"), "seen_status");
            return null;
        });

        // evaluations
        route("GET", "evaluations", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : c.user.pendingEvaluations) list.add(e);
            return obj("users", list);
        });
        route("POST", "evaluations", true, c -> {
            JsonObject found = null;
            for (JsonObject e : c.user.pendingEvaluations)
                if (String.valueOf(str(e, "type")).equals(c.q("type")) && String.valueOf(num(e, "type_id")).equals(c.q("type_id"))
                        && String.valueOf(num(e, "req_id")).equals(c.q("req_id"))) found = e;
            if (found == null) throw new ApiError(404, errors("Nothing to evaluate"));
            String choice = need(str(c.body, "choice"), "choice");
            int stars = choice.equals("sure") ? 5 : choice.equals("maybe") ? 3 : choice.equals("not_really") ? 1 : 0;
            if (stars == 0) throw bad("Unknown choice " + choice);
            Req r = requests.get(num(found, "req_id"));
            User rated = "pickup".equals(str(found, "type")) ? users.get(num(pickups.get(r.pickupId), "passenger_id"))
                    : users.get(num(trips.get(r.tripId), "driver_id"));
            rated.ratings.add(stars);
            c.user.pendingEvaluations.remove(found);
            return null;
        });

        // wallet
        route("POST", "promocodes", true, c -> {
            String code = String.valueOf(str(o(c.body, "promocode"), "code")).trim();
            Integer points = promoCodes.get(code);
            if (points == null || c.user.usedPromos.contains(code)) throw code("PROMOCODE_NOT_VALID", "This promo code is not valid");
            c.user.usedPromos.add(code);
            c.user.points += points;
            c.user.freePoints += points;
            return obj("msg", "You got " + points + " free points");
        });
        route("GET", "points_packages", true, c -> obj("points_packages", array(pointsPackages)));
        route("GET", "redemption_packages", true, c -> obj("points_packages", array(redemptionPackages)));
        route("POST", "points_packages/purchases", true, c -> {
            JsonObject p = o(c.body, "points_package"), pkg = find(pointsPackages, num(p, "points_package_id"));
            String method = methodOf(pkg, num(p, "payment_option_id"));
            if (method.equals("credit_card")) throw bad("Pay by card through the card payment");
            JsonObject order = obj("method", method);
            order.addProperty("user_id", c.user.id());
            order.addProperty("points", num(pkg, "points"));
            order.addProperty("status", "pending");
            purchases.add(order);
            return null;
        });
        route("POST", "points_packages/card_purchases", true, c -> {
            JsonObject p = o(c.body, "points_package"), pkg = find(pointsPackages, num(p, "points_package_id"));
            if (!methodOf(pkg, num(p, "payment_option_id")).equals("credit_card")) throw bad("Not a card payment option");
            JsonObject tx = new JsonObject();
            tx.addProperty("id", nextId++);
            tx.addProperty("user_id", c.user.id());
            tx.addProperty("points", num(pkg, "points"));
            tx.addProperty("status", "pending");
            transactions.put(num(tx, "id"), tx);
            JsonObject r = obj("payment_key", UUID.randomUUID().toString());
            r.addProperty("payment_transaction_id", num(tx, "id"));
            r.add("user_payment_cards", array(c.user.cards));
            return r;
        });
        route("PUT", "payment_transactions/*", true, c -> {
            JsonObject tx = transactions.get(c.arg(0)), in = o(c.body, "payment_transaction");
            if (tx == null || num(tx, "user_id") != c.user.id()) throw new ApiError(404, errors("Transaction not found"));
            if (!"pending".equals(str(tx, "status"))) throw bad("This transaction is already closed");
            String status = need(str(in, "status"), "status");
            tx.addProperty("status", status);
            tx.addProperty("status_type", str(in, "status_type"));
            if (status.equals("success")) { c.user.points += num(tx, "points"); c.user.boughtPoints += num(tx, "points"); }
            return null;
        });
        route("POST", "payment_cards", true, c -> {
            JsonObject card = o(c.body, "payment_card").deepCopy();
            need(str(card, "token"), "token");
            card.addProperty("id", nextId++);
            c.user.cards.add(card);
            return null;
        });
        route("POST", "redemption_packages/redemptions", true, c -> {
            JsonObject p = o(c.body, "points_package"), pkg = find(redemptionPackages, num(p, "points_package_id"));
            methodOf(pkg, num(p, "payment_option_id"));
            int points = num(pkg, "points");
            if (c.user.drivenPoints < points || c.user.points < points) throw code("REDEMPTION_FAILED", "You don't have enough driven points");
            c.user.drivenPoints -= points;
            c.user.points -= points;
            return obj("msg", "Your request to redeem " + points + " points was received");
        });
        route("POST", "referrals", true, c -> {
            String code = String.valueOf(str(o(c.body, "referral"), "referral_code")).trim();
            User referrer = findUser("referral_code", code);
            if (referrer == null || referrer == c.user || c.user.referred) throw code("REFERRAL_CODE_NOT_VALID", "This referral code is not valid");
            c.user.referred = true;
            c.user.points += REFEREE_GIFT; c.user.freePoints += REFEREE_GIFT;
            referrer.points += REFERRAL_AMOUNT; referrer.freePoints += REFERRAL_AMOUNT;
            c.user.p.addProperty("referral_id", String.valueOf(referrer.id()));
            return obj("msg", "You got " + REFEREE_GIFT + " free points");
        });

        // Google Distance Matrix (straight-line distance, 40 km/h)
        route("GET", "maps/api/distancematrix/json", false, c -> {
            // Only a single "lat,lng" pair is read from each of origins and destinations. Google's
            // service also accepts place names, addresses and several locations separated by "|",
            // and answers with a matrix. Here an address or a second location fails number
            // parsing, so the call comes back as a 400 with an "errors" body. The key parameter is
            // ignored, while Google refuses requests without a valid key.
            double[] a = latLng(c.q("origins")), b = latLng(c.q("destinations"));
            double km = km(a[0], a[1], b[0], b[1]);
            boolean miles = "imperial".equals(c.q("units"));
            JsonObject dist = obj("text", String.format(Locale.ROOT, "%.1f %s", miles ? km / 1.609344 : km, miles ? "mi" : "km"));
            dist.addProperty("value", (int) Math.round(km * 1000));
            // Duration comes only from the straight-line distance. The mode, departure_time and
            // traffic parameters are ignored, whereas Google changes the duration with travel mode
            // and, when asked, with traffic.
            int secs = (int) Math.round(km / 40 * 3600);
            // The duration text is always in minutes, so 80 km gives 7200 s and "120 mins". Google
            // writes longer times with hours, as in "2 hours".
            JsonObject dur = obj("text", Math.max(1, secs / 60) + " mins");
            dur.addProperty("value", secs);
            // Every element gets status "OK" once both locations parse. Google can instead give an
            // element status such as NOT_FOUND or ZERO_RESULTS, for example when no route exists.
            JsonObject el = obj("status", "OK");
            el.add("distance", dist); el.add("duration", dur);
            JsonObject row = new JsonObject();
            row.add("elements", array(java.util.Collections.singletonList(el)));
            JsonObject r = obj("status", "OK");
            // The address lists echo the raw query text, such as "30.05,31.23". Google returns the
            // formatted address it resolved for each location.
            r.add("origin_addresses", array(java.util.Collections.singletonList(c.q("origins"))));
            r.add("destination_addresses", array(java.util.Collections.singletonList(c.q("destinations"))));
            r.add("rows", array(java.util.Collections.singletonList(row)));
            return r;
        });
    }

    // ----- users, sessions, communities -----

    private User newUser(String phone, String provider) {
        User u = new User();
        int id = nextId++;
        u.p.addProperty("id", id);
        u.p.addProperty("phone_number", phone);
        u.p.addProperty("provider", provider == null ? "email" : provider);
        u.p.addProperty("phone_verified", true);
        u.p.addProperty("usage_mode", "passenger");
        u.p.addProperty("referral_code", "R" + Integer.toString(id * 7919 + 100000, 36).toUpperCase(Locale.ROOT));
        u.p.addProperty("invited_users_count", 0);
        for (int d = 0; d < 7; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("id", nextId++);
            day.addProperty("day", d);
            day.addProperty("status", "on");
            u.days.add(day);
        }
        users.put(id, u);
        return u;
    }

    private JsonObject login(Call c, User u) {
        Session s = new Session();
        s.userId = u.id();
        s.uid = str(u.p, "phone_number");
        s.client = token();
        s.token = token();
        sessions.put(s.client, s);
        c.newSession = s;
        return obj("user", userJson(u, u));
    }

    /** Email login needs a free device or the user's own; a phone login (SMS-checked) takes the device over. */
    private void attachDevice(User u, String token, boolean takeOver) {
        Integer owner = devices.get(need(token, "device_token"));
        if (owner == null) throw bad("Unknown device token");
        if (!takeOver && owner != 0 && owner != u.id()) throw bad("This device is registered to another account");
        devices.put(token, u.id());
    }

    private void updateProfile(User u, JsonObject in) {
        Set<String> locked = new HashSet<>(java.util.Arrays.asList("id", "phone_number", "email", "provider", "communities",
                "pending_subscription", "community_subscription_id", "have_work_email", "has_verified_work_email", "verified",
                "phone_verified", "referral_code", "referral_id", "rating", "user_points", "driven_points", "invited_users_count"));
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!locked.contains(e.getKey())) u.p.add(e.getKey(), e.getValue());
        String image = str(in, "personal_image");
        if (image != null && !image.isEmpty() && !image.startsWith("http")) {
            u.image = Base64.getMimeDecoder().decode(image.replaceFirst("^data:[^,]*,", ""));
            String url = baseUrl + "images/" + u.id() + ".jpg";
            u.p.addProperty("personal_image", url);
            u.p.addProperty("personal_image_low_quality", url);
        }
        for (String place : new String[]{"home", "work"})
            if (in.has(place) && in.get(place).isJsonObject()) u.p.addProperty(place + "_area", str(in.getAsJsonObject(place), "name"));
    }

    private JsonObject userJson(User u, User viewer) {
        JsonObject p = u.p.deepCopy();
        JsonArray coms = new JsonArray();
        for (Sub s : subscriptions.values()) if (s.userId == u.id() && s.approved) {
            Community com = communities.get(s.communityId);
            JsonObject j = obj("name", com.name);
            j.addProperty("visible", members(com.id) >= com.unlockUsers);
            j.addProperty("user_number", members(com.id));
            j.addProperty("community_unlocked_users_number", com.unlockUsers);
            j.addProperty("public", false);
            coms.add(j);
        }
        p.add("communities", coms);
        p.addProperty("user_points", u.points);
        p.addProperty("driven_points", u.drivenPoints);
        p.addProperty("rating", rating(u));
        p.addProperty("same_gender", bool(u.p, "same_gender"));
        p.addProperty("monthly_revenue", u.drivenByMonth.getOrDefault(format(new Date()).substring(0, 7), 0) * FACTOR);
        JsonElement home = u.p.get("home"), work = u.p.get("work");
        if (home != null && home.isJsonObject() && work != null && work.isJsonObject()) {
            // Earned by a full car (3 seats) both ways on 260 working days at a ride's price; percent below a taxi's 7 EGP + 2.5 EGP a km.
            double km = km(home.getAsJsonObject(), work.getAsJsonObject()), ride = Math.max(1, Math.round(km)) * FACTOR;
            p.addProperty("yearly_revenue", ride * 3 * 2 * 260);
            p.addProperty("price_comparison", Math.round(100 * (1 - ride / (7 + 2.5 * km))));
        }
        if (viewer != u && u.hidePhone) p.remove("phone_number");
        if (viewer != u) { p.remove("email"); p.remove("referral_code"); p.remove("pending_subscription"); }
        return p;
    }

    private JsonObject walletJson(User u) {
        JsonObject w = new JsonObject();
        w.addProperty("points", u.points);
        w.addProperty("driven_points", u.drivenPoints);
        w.addProperty("factor", FACTOR);
        w.addProperty("ridden_km", Math.round(u.riddenKm * 10) / 10.0);
        w.addProperty("driven_km", Math.round(u.drivenKm * 10) / 10.0);
        w.addProperty("free_points", u.freePoints);
        w.addProperty("bought_points", u.boughtPoints);
        return w;
    }

    private void setting(User u, JsonObject s) {
        String type = need(str(s, "type"), "type");
        boolean value = bool(s, "value");
        if (type.equals("notification")) u.mutedUntil = value ? System.currentTimeMillis() + Math.max(1, num(s, "days")) * 86400000L : 0;
        else if (type.equals("hide_phone")) u.hidePhone = value;
        else throw bad("Unknown setting " + type);
    }

    private static String fullName(User u) {
        String first = str(u.p, "first_name"), last = str(u.p, "last_name");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    private double rating(User u) {
        if (u.ratings.isEmpty()) return 0;
        double sum = 0;
        for (int r : u.ratings) sum += r;
        return Math.round(sum / u.ratings.size() * 10) / 10.0;
    }

    private Community workCommunity(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw code("ERROR_EMAIL_INVAILD", "Please enter a valid email");
        for (Community c : communities.values()) if (domain(email).equals(c.domain) || domain(email).endsWith("." + c.domain)) return c;
        throw code("ERROR_EMAIL_INVAILD", "Please use your work email; no community uses " + domain(email) + " yet");
    }

    private Sub subscribe(User u, Community com, String email) {
        Sub s = null;
        for (Sub x : subscriptions.values()) if (x.userId == u.id() && x.communityId == com.id) {
            if (x.approved) throw bad("You already joined " + com.name);
            s = x; // a pending one is reused
        }
        if (s == null) { s = new Sub(); s.id = nextId++; s.userId = u.id(); s.communityId = com.id; subscriptions.put(s.id, s); }
        s.proof = email.toLowerCase(Locale.ROOT);
        JsonObject pending = new JsonObject();
        pending.addProperty("id", s.id);
        pending.addProperty("subscription_proof", s.proof);
        u.p.add("pending_subscription", pending);
        u.p.addProperty("community_subscription_id", s.id);
        u.p.addProperty("have_work_email", true);
        u.p.addProperty("has_verified_work_email", false);
        u.p.addProperty("email", s.proof);
        mail(s);
        return s;
    }

    private void mail(Sub s) { mailTokens.put(s.proof, token()); }

    private JsonObject subJson(Sub s) {
        JsonObject j = new JsonObject();
        j.addProperty("id", s.id);
        j.addProperty("approved", s.approved);
        j.addProperty("subscription_proof", s.proof);
        j.addProperty("message", s.approved ? "Approved" : "We sent a verification link to " + s.proof);
        j.add("community", obj("name", communities.get(s.communityId).name));
        return j;
    }

    private int members(int communityId) {
        Set<Integer> n = new HashSet<>();
        for (Sub s : subscriptions.values()) if (s.communityId == communityId && s.approved) n.add(s.userId);
        return n.size();
    }

    private boolean shareCommunity(User a, User b) {
        Set<Integer> mine = new HashSet<>(), theirs = new HashSet<>();
        for (Sub s : subscriptions.values()) if (s.approved) (s.userId == a.id() ? mine : s.userId == b.id() ? theirs : new HashSet<Integer>()).add(s.communityId);
        if (mine.isEmpty() && theirs.isEmpty()) return true;
        mine.retainAll(theirs);
        return !mine.isEmpty();
    }

    private User findUser(String key, String value) {
        for (User u : users.values()) if (value != null && value.equalsIgnoreCase(str(u.p, key))) return u;
        return null;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(404, errors("User not found"));
        return u;
    }

    // ----- trips, pickups, requests -----

    private JsonObject createTrip(User u, JsonObject in) {
        checkEvaluations(u);
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("driver_id", u.id());
        t.addProperty("status", "pending");
        t.addProperty("seats", 3);
        fillPlan(t, routeFor(u, in)); // places left out are the user's commute
        fillPlan(t, in);
        if (num(t, "seats") < 1) throw bad("Seats must be at least 1");
        trips.put(num(t, "id"), t);
        return t;
    }

    private JsonObject createPickup(User u, JsonObject in) {
        checkEvaluations(u);
        if (u.points < 0) throw code("ERROR_NEGATIVE_BALANCE", "Your balance is negative, please buy points first");
        JsonObject pk = new JsonObject();
        pk.addProperty("id", nextId++);
        pk.addProperty("passenger_id", u.id());
        pk.addProperty("status", "pending");
        fillPlan(pk, routeFor(u, in)); // places left out are the user's commute
        fillPlan(pk, in);
        pickups.put(num(pk, "id"), pk);
        return pk;
    }

    /** Copies time, type, seats and places of a trip or pickup from a request body. */
    private void fillPlan(JsonObject target, JsonObject in) {
        String when = first(in, "departure_time_from", "time", "matching_time");
        if (when != null) for (String k : new String[]{"departure_time_from", "time", "matching_time"}) target.addProperty(k, when);
        if (str(in, "trip_type") != null) target.addProperty("trip_type", str(in, "trip_type"));
        if (in.has("seats") && num(in, "seats") > 0) target.addProperty("seats", num(in, "seats"));
        for (String place : new String[]{"source", "destination"}) {
            JsonObject l = in.has(place + "_attributes") && in.get(place + "_attributes").isJsonObject() ? in.getAsJsonObject(place + "_attributes")
                    : in.has(place) && in.get(place).isJsonObject() ? in.getAsJsonObject(place) : null;
            if (l == null) continue;
            target.add(place, l);
            target.addProperty(place + "_area", str(l, "name"));
        }
        if (target.has("source") && target.has("destination")) {
            double km = km(target.getAsJsonObject("source"), target.getAsJsonObject("destination"));
            target.addProperty("km", km);
            target.addProperty("points", Math.max(1, (int) Math.round(km)));
            target.addProperty("cost", Math.max(1, (int) Math.round(km)));
            target.addProperty("factor", FACTOR);
        }
    }

    private JsonObject updateTrip(User u, JsonObject t, JsonObject in) {
        String status = str(in, "status");
        if ("ended".equals(status)) {
            if (!"started".equals(str(t, "status"))) throw bad("Only a started trip can end");
            t.addProperty("status", "ended");
            double km = t.has("km") ? t.get("km").getAsDouble() : 0;
            u.drivenKm += km;
            for (Req r : requestsOfTrip(t, "accepted")) {
                JsonObject pk = pickups.get(r.pickupId);
                User p = users.get(num(pk, "passenger_id"));
                pk.addProperty("status", "ended");
                p.riddenKm += pk.has("km") ? pk.get("km").getAsDouble() : 0;
                u.pendingEvaluations.add(evaluation(p, "pickup", r.pickupId, r.id));
                p.pendingEvaluations.add(evaluation(u, "trip", r.tripId, r.id));
            }
            return t;
        }
        if (!"pending".equals(str(t, "status"))) throw bad("A started trip cannot change");
        if (in.has("seats") && num(in, "seats") < requestsOfTrip(t, "accepted").size()) throw bad("More passengers joined than these seats");
        fillPlan(t, in);
        return t;
    }

    private void cancelTrip(JsonObject t, String reason) {
        if (!"pending".equals(str(t, "status"))) throw bad("A started trip cannot be cancelled");
        for (Req r : requestsOfTrip(t, null)) endRequest(r, "cancelled_by_driver");
        t.addProperty("status", "cancelled");
        if (reason != null) t.addProperty("reason", reason);
    }

    private void cancelPickup(JsonObject pk, String reason) {
        if (!"pending".equals(str(pk, "status"))) throw bad("A started ride cannot be cancelled");
        for (Req r : requests.values()) if (r.pickupId == num(pk, "id")) endRequest(r, "cancelled_by_passenger");
        pk.addProperty("status", "cancelled");
        if (reason != null) pk.addProperty("reason", reason);
    }

    private Req newRequest(JsonObject t, JsonObject pk, String status) {
        for (Req r : requests.values())
            if (r.tripId == num(t, "id") && r.pickupId == num(pk, "id") && (r.status.equals("invited") || r.status.equals("pending"))) return r;
        Req r = new Req();
        r.id = nextId++; r.tripId = num(t, "id"); r.pickupId = num(pk, "id"); r.status = status;
        requests.put(r.id, r);
        return r;
    }

    private void acceptRequest(Req r) {
        JsonObject t = trips.get(r.tripId), pk = pickups.get(r.pickupId);
        if (!"pending".equals(str(t, "status"))) throw bad("This ride has already started");
        if (requestsOfTrip(t, "accepted").size() >= num(t, "seats")) throw bad("This ride is full");
        if (!r.status.equals("invited") && !r.status.equals("pending")) throw bad("This invitation is no longer open");
        r.status = "accepted";
        for (Req other : requests.values()) if (other != r && other.pickupId == r.pickupId && !other.status.equals("accepted")) other.status = "rejected";
        users.get(num(pk, "passenger_id")).points -= num(pk, "points");
    }

    /** Ends an open or accepted request; an accepted one gives the passenger the points back. */
    private void endRequest(Req r, String status) {
        if (r.status.equals("accepted")) users.get(num(pickups.get(r.pickupId), "passenger_id")).points += num(pickups.get(r.pickupId), "points");
        if (r.status.equals("accepted") || r.status.equals("invited") || r.status.equals("pending")) r.status = status;
    }

    private Req accepted(JsonObject pk) {
        for (Req r : requests.values()) if (r.pickupId == num(pk, "id") && r.status.equals("accepted")) return r;
        return null;
    }

    private List<Req> requestsOfTrip(JsonObject t, String status) {
        List<Req> list = new ArrayList<>();
        for (Req r : requests.values()) if (r.tripId == num(t, "id") && (status == null || r.status.equals(status))) list.add(r);
        return list;
    }

    private Req requestOf(JsonObject pk, int requestId) {
        Req r = requests.get(requestId);
        if (r == null || r.pickupId != num(pk, "id")) throw new ApiError(404, errors("Invitation not found"));
        return r;
    }

    private JsonObject tripJson(JsonObject t) {
        JsonObject j = t.deepCopy();
        JsonArray passengers = new JsonArray();
        for (Req r : requestsOfTrip(t, null)) {
            if (r.status.equals("rejected")) continue;
            JsonObject pk = pickups.get(r.pickupId);
            JsonObject p = userJson(users.get(num(pk, "passenger_id")), users.get(num(t, "driver_id")));
            p.addProperty("request_id", r.id);
            p.addProperty("status", r.status);
            p.addProperty("seen_status", r.seen);
            p.addProperty("from_area", str(pk, "source_area"));
            p.addProperty("to_area", str(pk, "destination_area"));
            p.addProperty("hide_phone", users.get(num(pk, "passenger_id")).hidePhone);
            passengers.add(p);
        }
        j.add("passengers", passengers);
        return j;
    }

    private JsonObject pickupJson(JsonObject pk) {
        JsonObject j = pk.deepCopy();
        j.remove("notified");
        Req open = accepted(pk);
        if (open == null) for (Req r : requests.values()) if (r.pickupId == num(pk, "id") && r.status.equals("invited")) open = r;
        if (open != null) {
            JsonObject tpr = new JsonObject();
            tpr.addProperty("id", open.id);
            tpr.addProperty("status", open.status);
            j.add("trip_pickup_request", tpr);
            JsonObject t = trips.get(open.tripId);
            JsonObject d = userJson(users.get(num(t, "driver_id")), users.get(num(pk, "passenger_id")));
            d.addProperty("trip_id", num(t, "id"));
            d.addProperty("trip_time", str(t, "departure_time_from"));
            d.addProperty("from_area", str(t, "source_area"));
            d.addProperty("to_area", str(t, "destination_area"));
            j.add("driver", d);
        }
        JsonArray notified = new JsonArray();
        if (pk.has("notified")) for (JsonElement id : pk.getAsJsonArray("notified")) {
            User d = users.get(id.getAsInt());
            JsonObject n = obj("first_name", str(d.p, "first_name"));
            n.addProperty("last_name", str(d.p, "last_name"));
            n.addProperty("personal_image", str(d.p, "personal_image"));
            n.addProperty("seen_status", "sent");
            notified.add(n);
        }
        j.add("notified_drivers", notified);
        return j;
    }

    /** The trip as the ride screen shows it (status 0 pending, 1 started, 2 ended). */
    private JsonObject ride(JsonObject t) {
        JsonObject r = new JsonObject();
        copy(t, r, "id", "matching_time", "seats", "points", "trip_type");
        String status = str(t, "status");
        r.addProperty("status", "started".equals(status) ? 1 : "ended".equals(status) ? 2 : 0);
        r.add("driver", userJson(users.get(num(t, "driver_id")), null));
        r.add("source", place(t.getAsJsonObject("source")));
        r.add("destination", place(t.getAsJsonObject("destination")));
        JsonArray joined = new JsonArray(), invited = new JsonArray();
        for (Req q : requestsOfTrip(t, null)) {
            if (!q.status.equals("accepted") && !q.status.equals("invited")) continue;
            JsonObject pk = pickups.get(q.pickupId), p = new JsonObject();
            copy(pk, p, "id", "departure_time_from", "trip_type", "points");
            p.addProperty("picked", "started".equals(str(pk, "status")));
            p.add("passenger", userJson(users.get(num(pk, "passenger_id")), null));
            p.add("source", place(pk.getAsJsonObject("source")));
            p.add("destination", place(pk.getAsJsonObject("destination")));
            (q.status.equals("accepted") ? joined : invited).add(p);
        }
        r.add("pickups", joined);
        r.add("invited_pickups", invited);
        return r;
    }

    private JsonObject place(JsonObject l) {
        if (l == null) return null;
        JsonObject p = l.deepCopy();
        p.addProperty("id", 0);
        return p;
    }

    private JsonObject evaluation(User about, String type, int typeId, int reqId) {
        JsonObject e = obj("name", fullName(about));
        e.addProperty("personal_image", str(about.p, "personal_image"));
        e.addProperty("type", type);
        e.addProperty("type_id", typeId);
        e.addProperty("req_id", reqId);
        e.addProperty("text", type.equals("pickup") ? "Would you ride with this passenger again?" : "Would you ride with this driver again?");
        e.addProperty("skippable", false);
        return e;
    }

    private void checkEvaluations(User u) {
        if (!u.pendingEvaluations.isEmpty()) throw code("ERROR_MISSING_EVALUATIONS", "Please rate your last ride first");
    }

    /** Home to work for morning rides, work to home for evening ones. */
    private JsonObject routeFor(User u, JsonObject slot) {
        JsonObject r = slot.deepCopy();
        boolean evening = "work_to_home".equals(str(slot, "trip_type"));
        JsonElement home = u.p.get("home"), work = u.p.get("work");
        r.remove("source_attributes");
        if (home != null && home.isJsonObject()) r.add(evening ? "destination" : "source", home);
        if (work != null && work.isJsonObject()) r.add(evening ? "source" : "destination", work);
        r.addProperty("source_area", r.has("source") ? str(r.getAsJsonObject("source"), "name") : null);
        r.addProperty("destination_area", r.has("destination") ? str(r.getAsJsonObject("destination"), "name") : null);
        return r;
    }

    private JsonObject trip(int id) {
        JsonObject t = trips.get(id);
        if (t == null) throw new ApiError(404, errors("Trip not found"));
        return t;
    }

    private JsonObject pickup(int id) {
        JsonObject p = pickups.get(id);
        if (p == null) throw new ApiError(404, errors("Pickup not found"));
        return p;
    }

    private JsonObject ownTrip(Call c) {
        JsonObject t = trip(c.arg(0));
        if (num(t, "driver_id") != c.user.id()) throw new ApiError(404, errors("Trip not found"));
        return t;
    }

    private JsonObject ownPickup(Call c) {
        JsonObject p = pickup(c.arg(0));
        if (num(p, "passenger_id") != c.user.id()) throw new ApiError(404, errors("Pickup not found"));
        return p;
    }

    private boolean isDone(JsonObject tripOrPickup) {
        String s = str(tripOrPickup, "status");
        return "cancelled".equals(s) || "ended".equals(s);
    }

    /** Same direction and, when both times parse, within 90 minutes; else the same date. */
    private boolean sameSlot(JsonObject a, JsonObject b) {
        if (!String.valueOf(str(a, "trip_type")).equals(String.valueOf(str(b, "trip_type")))) return false;
        String ta = first(a, "departure_time_from", "time", "matching_time"), tb = first(b, "departure_time_from", "time", "matching_time");
        if (ta == null || tb == null) return true;
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT, Locale.ROOT);
            return Math.abs(f.parse(ta).getTime() - f.parse(tb).getTime()) <= 90 * 60000L;
        } catch (ParseException e) {
            return ta.length() >= 10 && tb.length() >= 10 && ta.substring(0, 10).equals(tb.substring(0, 10));
        }
    }

    // ----- packages -----

    private JsonObject pkg(int points, float cost, String content, String... methods) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId++);
        p.addProperty("points", points);
        p.addProperty("cost", cost);
        p.addProperty("content", content);
        p.addProperty("has_offer", false);
        JsonArray options = new JsonArray();
        for (String m : methods) {
            JsonObject o = obj("method", m);
            o.addProperty("id", nextId++);
            o.add("options", new JsonArray());
            options.add(o);
        }
        p.add("payment_methods", options);
        return p;
    }

    private JsonObject find(List<JsonObject> packages, int id) {
        for (JsonObject p : packages) if (num(p, "id") == id) return p;
        throw new ApiError(404, errors("Package not found"));
    }

    private String methodOf(JsonObject pkg, int optionId) {
        for (JsonElement e : pkg.getAsJsonArray("payment_methods"))
            if (num(e.getAsJsonObject(), "id") == optionId) return str(e.getAsJsonObject(), "method");
        throw bad("Unknown payment option");
    }

    // ----- small helpers -----

    private static JsonObject errors(String msg) {
        JsonArray a = new JsonArray();
        a.add(msg);
        JsonObject o = new JsonObject();
        o.add("errors", a);
        return o;
    }

    private static ApiError bad(String msg) { return new ApiError(400, errors(msg)); }

    private static ApiError code(String code, String msg) {
        JsonObject o = obj("error_code", code);
        o.addProperty("error_msg", msg);
        return new ApiError(400, o);
    }

    private static String need(String value, String name) {
        if (value == null || value.trim().isEmpty()) throw bad(name + " is missing");
        return value;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value); else o.addProperty(key, (String) value);
        return o;
    }

    private JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : gson.toJsonTree(i));
        return a;
    }

    private static JsonObject o(JsonObject in, String key) {
        if (in == null || !in.has(key) || !in.get(key).isJsonObject()) throw bad(key + " is missing");
        return in.getAsJsonObject(key);
    }

    private static String str(JsonObject in, String key) {
        return in == null || !in.has(key) || in.get(key).isJsonNull() ? null : in.get(key).getAsString();
    }

    private static int num(JsonObject in, String key) {
        return in == null || !in.has(key) || in.get(key).isJsonNull() ? 0 : in.get(key).getAsInt();
    }

    private static boolean bool(JsonObject in, String key) {
        return in != null && in.has(key) && !in.get(key).isJsonNull() && in.get(key).getAsBoolean();
    }

    private static String first(JsonObject in, String... keys) {
        for (String k : keys) if (str(in, k) != null && !str(in, k).isEmpty()) return str(in, k);
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private static int parseInt(String s, int dflt) {
        try { return Integer.parseInt(s); } catch (Exception e) { return dflt; }
    }

    private static String domain(String email) { return email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT); }

    private static String format(Date d) { return new SimpleDateFormat(TIME_FORMAT, Locale.ROOT).format(d); }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static double[] latLng(String s) {
        String[] p = need(s, "location").split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static double km(JsonObject a, JsonObject b) {
        return km(a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble(), b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
