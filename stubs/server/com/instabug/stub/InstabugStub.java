// Stand-in for the Instabug SDK's server (not reachable here): a small local HTTP server with
// in-memory state for the SDK stand-ins' calls. The class comment says more.
package com.instabug.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Instabug SDK's server (not reachable here): a small local HTTP server with
 * in-memory state, serving the calls of the SDK stand-ins under /api/sdk/v3/. Every call needs an
 * IBG-APP-TOKEN header (401 without). GET features; GET surveys (the ones not yet answered, under
 * "surveys", and the paused ones); POST surveys/{id}/v2/responses; POST bugs; POST crashes; POST
 * feature_reqs; GET feature_reqs/{id}/comments; POST feature_reqs/{id}/comment; POST push_token.
 * Tests add surveys and read what the SDK sent through the public methods. The app points at it
 * with the setting SettingsManager.setBaseUrl(baseUrl()) or the system property "instabug.base.url".
 * Run: InstabugStub.main([port]), port 8090 by default.
 */
public class InstabugStub {
    public static final int DEFAULT_PORT = 8090;
    private static final Pattern SURVEY_RESPONSE = Pattern.compile("surveys/(\\d+)/v2/responses");
    private static final Pattern COMMENTS = Pattern.compile("feature_reqs/(\\d+)/comments");
    private static final Pattern COMMENT = Pattern.compile("feature_reqs/(\\d+)/comment");

    private HttpServer server;
    private String baseUrl = "";
    private long nextId = 1;
    private final JsonObject features = new JsonObject();
    /**
     * All surveys, responses, bugs, crashes, feature requests, comments and push tokens live only
     * in this instance's memory and are gone once the process ends, unlike the real service, which
     * keeps what apps send it.
     */
    private final Map<Long, JsonObject> surveys = new LinkedHashMap<>();
    private final Map<Long, JsonObject> pausedSurveys = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> surveyResponses = new LinkedHashMap<>();
    private final List<JsonObject> bugs = new ArrayList<>();
    private final List<JsonObject> crashes = new ArrayList<>();
    private final Map<Long, JsonObject> featureRequests = new LinkedHashMap<>();
    private final Map<Long, List<JsonObject>> comments = new LinkedHashMap<>();
    private final List<String> pushTokens = new ArrayList<>();

    public InstabugStub() {
        features.addProperty("session_profiler", true);
        features.addProperty("white_labeling", true);
    }

    public static void main(String[] args) throws IOException {
        InstabugStub stub = new InstabugStub();
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Instabug stand-in at " + stub.baseUrl());
    }

    /** Listens on this machine; port 0 picks a free port. */
    public synchronized void start(int port) throws IOException {
        // Binds only to the loopback address, so it can be reached only from this machine, unlike
        // the real service, which apps reach over the internet.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/sdk/v3/", this::handle);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/api/sdk/v3/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void setFeature(String name, boolean enabled) {
        features.addProperty(name, enabled);
    }

    /** Adds a survey ({"title", "type", "questions": [...]}) and returns its id. */
    public synchronized long addSurvey(JsonObject survey, boolean paused) {
        long id = nextId++;
        JsonObject copy = survey.deepCopy();
        copy.addProperty("id", id);
        (paused ? pausedSurveys : surveys).put(id, copy);
        return id;
    }

    public synchronized List<JsonObject> surveyResponses(long surveyId) {
        return new ArrayList<>(surveyResponses.getOrDefault(surveyId, new ArrayList<JsonObject>()));
    }

    public synchronized List<JsonObject> bugs() {
        return new ArrayList<>(bugs);
    }

    public synchronized List<JsonObject> crashes() {
        return new ArrayList<>(crashes);
    }

    public synchronized long addFeatureRequest(String title, String description) {
        long id = nextId++;
        JsonObject request = new JsonObject();
        request.addProperty("id", id);
        request.addProperty("title", title);
        request.addProperty("description", description);
        featureRequests.put(id, request);
        comments.put(id, new ArrayList<JsonObject>());
        return id;
    }

    public synchronized List<JsonObject> comments(long featureRequestId) {
        return new ArrayList<>(comments.getOrDefault(featureRequestId, new ArrayList<JsonObject>()));
    }

    public synchronized List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        JsonObject answer = new JsonObject();
        try {
            String token = exchange.getRequestHeaders().getFirst("IBG-APP-TOKEN");
            // Any non-empty token is accepted, and its value is never checked or tied to an app,
            // unlike the real service, where the app token identifies the app that sends the call.
            if (token == null || token.isEmpty()) {
                code = 401;
                answer.addProperty("error", "missing app token");
            } else {
                String path = exchange.getRequestURI().getPath().substring("/api/sdk/v3/".length());
                JsonObject body = "POST".equals(exchange.getRequestMethod()) ? readBody(exchange) : new JsonObject();
                synchronized (this) {
                    code = route(exchange.getRequestMethod(), path, body, answer);
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            answer.addProperty("error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int route(String method, String path, JsonObject body, JsonObject answer) {
        Matcher m;
        if (method.equals("GET") && path.equals("features")) {
            for (Map.Entry<String, JsonElement> e : features.entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
            return 200;
        }
        if (method.equals("GET") && path.equals("surveys")) {
            JsonArray open = new JsonArray();
            for (Map.Entry<Long, JsonObject> e : surveys.entrySet()) {
                if (!surveyResponses.containsKey(e.getKey())) {
                    open.add(e.getValue());
                }
            }
            JsonArray paused = new JsonArray();
            pausedSurveys.values().forEach(paused::add);
            answer.add("surveys", open);
            answer.add("paused", paused);
            return 200;
        }
        if (method.equals("POST") && (m = SURVEY_RESPONSE.matcher(path)).matches()) {
            long id = Long.parseLong(m.group(1));
            if (!surveys.containsKey(id) && !pausedSurveys.containsKey(id)) {
                return error(answer, 404, "no survey " + id);
            }
            surveyResponses.computeIfAbsent(id, k -> new ArrayList<>()).add(body);
            answer.addProperty("status", "ok");
            return 200;
        }
        if (method.equals("POST") && (path.equals("bugs") || path.equals("crashes"))) {
            body.addProperty("id", nextId++);
            (path.equals("bugs") ? bugs : crashes).add(body);
            answer.addProperty("id", body.get("id").getAsLong());
            return 200;
        }
        if (method.equals("POST") && path.equals("feature_reqs")) {
            if (!body.has("title") || body.get("title").getAsString().trim().isEmpty()) {
                return error(answer, 422, "title is required");
            }
            answer.addProperty("id", addFeatureRequest(body.get("title").getAsString(),
                    body.has("description") ? body.get("description").getAsString() : ""));
            return 200;
        }
        if (method.equals("GET") && (m = COMMENTS.matcher(path)).matches()) {
            List<JsonObject> list = comments.get(Long.parseLong(m.group(1)));
            if (list == null) {
                return error(answer, 404, "no feature request " + m.group(1));
            }
            JsonArray array = new JsonArray();
            list.forEach(array::add);
            answer.add("comments", array);
            return 200;
        }
        if (method.equals("POST") && (m = COMMENT.matcher(path)).matches()) {
            List<JsonObject> list = comments.get(Long.parseLong(m.group(1)));
            if (list == null) {
                return error(answer, 404, "no feature request " + m.group(1));
            }
            if (!body.has("body") || body.get("body").getAsString().trim().isEmpty()) {
                return error(answer, 422, "body is required");
            }
            body.addProperty("id", nextId++);
            list.add(body);
            answer.addProperty("id", body.get("id").getAsLong());
            return 200;
        }
        if (method.equals("POST") && path.equals("push_token")) {
            if (!body.has("push_token")) {
                return error(answer, 422, "push_token is required");
            }
            pushTokens.add(body.get("push_token").getAsString());
            answer.addProperty("status", "ok");
            return 200;
        }
        return error(answer, 404, "no route " + method + " " + path);
    }

    private static int error(JsonObject answer, int code, String message) {
        answer.addProperty("error", message);
        return code;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
}
