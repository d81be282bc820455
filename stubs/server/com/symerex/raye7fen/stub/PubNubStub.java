// Stand-in for the PubNub network (it can't be had here): a small local HTTP server with in-memory
// state that answers the calls the real pubnub-gson client makes. The class comment says more.
package com.symerex.raye7fen.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the PubNub network (the service behind the pubnub-gson client, which can't be had
 * here). A small local HTTP server with in-memory state that answers the calls the client makes
 * when its origin points here (res/values/config.xml pubnub_origin, no TLS): time, subscribe (a
 * long poll by timetoken that delivers the messages published after it), publish (kept for
 * history unless store=0), history, presence leave/heartbeat, and mobile push channels per device
 * (add, remove, list, remove all). Run: PubNubStub.main([port]), port 8091 by default.
 */
public class PubNubStub {
    public static final int DEFAULT_PORT = 8091;
    /** How long a subscribe call waits for a message before it answers with none. */
    static final long LONG_POLL_MS = 20000;

    private final Gson gson = new Gson();
    private HttpServer server;
    private ExecutorService executor;
    private long lastTimetoken;

    static class Message { String channel, publisher; JsonElement payload; long timetoken; boolean stored; }

    private final List<Message> messages = new ArrayList<>();
    /** Push channels per device token. */
    private final Map<String, Set<String>> pushChannels = new LinkedHashMap<>();

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) { server.stop(0); executor.shutdownNow(); }
        server = null;
        notifyAll();
    }

    /** Publishes as another client would; returns the timetoken. */
    public synchronized long publish(String channel, String json, String publisher) {
        return add(channel, JsonParser.parseString(json), publisher, true).timetoken;
    }

    /** The payloads published on a channel, oldest first. */
    public synchronized List<JsonElement> messagesOn(String channel) {
        List<JsonElement> out = new ArrayList<>();
        for (Message m : messages) if (m.channel.equals(channel)) out.add(m.payload);
        return out;
    }

    public synchronized Set<String> pushChannelsOf(String deviceToken) {
        return new LinkedHashSet<>(pushChannels.getOrDefault(deviceToken, new LinkedHashSet<>()));
    }

    public static void main(String[] args) throws IOException {
        new PubNubStub().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("PubNub stand-in on localhost:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
    }

    private synchronized Message add(String channel, JsonElement payload, String publisher, boolean stored) {
        Message m = new Message();
        m.channel = channel; m.payload = payload; m.publisher = publisher; m.stored = stored;
        // Timetokens are 100 ns units since the epoch, and strictly increase.
        m.timetoken = lastTimetoken = Math.max(System.currentTimeMillis() * 10000, lastTimetoken + 1);
        messages.add(m);
        notifyAll();
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            out = dispatch(ex);
        } catch (IllegalArgumentException e) {
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("status", 400); err.addProperty("error", true); err.addProperty("message", e.getMessage());
            out = err;
        } catch (InterruptedException e) {
            ex.close();
            return;
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws InterruptedException, UnsupportedEncodingException {
        String[] p = ex.getRequestURI().getRawPath().replaceAll("^/+", "").split("/");
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i], "UTF-8");
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String path = String.join("/", p);
        if (path.equals("time/0")) return list(lastTimetoken());
        if (p.length == 7 && p[0].equals("publish")) {
            Message m = add(p[4], JsonParser.parseString(p[6]), q.get("uuid"), !"0".equals(q.get("store")));
            return list(1, "Sent", String.valueOf(m.timetoken));
        }
        if (p.length == 5 && p[0].equals("v2") && p[1].equals("subscribe")) {
            return subscribe(Arrays.asList(p[3].split(",")), Long.parseLong(q.getOrDefault("tt", "0")));
        }
        if (p.length == 6 && path.startsWith("v2/history/sub-key/")) return history(p[5], q);
        if (p.length == 7 && path.startsWith("v2/presence/sub-key/")) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 200); o.addProperty("message", "OK"); o.addProperty("service", "Presence");
            o.addProperty("action", p[6]);
            return o;
        }
        if (p.length >= 6 && path.startsWith("v1/push/sub-key/")) return push(p[5], p.length == 7 && p[6].equals("remove"), q);
        throw new IllegalArgumentException("Invalid request: /" + path);
    }

    private synchronized long lastTimetoken() {
        return lastTimetoken = Math.max(System.currentTimeMillis() * 10000, lastTimetoken + 1);
    }

    /** tt=0 starts a subscription at now; else waits for messages after tt on the channels. */
    private synchronized JsonObject subscribe(List<String> channels, long tt) throws InterruptedException {
        JsonArray m = new JsonArray();
        long next = tt;
        if (tt == 0) {
            next = lastTimetoken();
        } else {
            long end = System.currentTimeMillis() + LONG_POLL_MS;
            while (m.size() == 0 && server != null && System.currentTimeMillis() < end) {
                for (Message msg : messages) if (msg.timetoken > tt && channels.contains(msg.channel)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("c", msg.channel);
                    o.add("d", msg.payload);
                    o.addProperty("i", msg.publisher);
                    JsonObject pt = new JsonObject();
                    pt.addProperty("t", String.valueOf(msg.timetoken)); pt.addProperty("r", 1);
                    o.add("p", pt);
                    m.add(o);
                    next = msg.timetoken;
                }
                if (m.size() == 0) wait(Math.max(1, end - System.currentTimeMillis()));
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("t", String.valueOf(next)); t.addProperty("r", 1);
        JsonObject env = new JsonObject();
        env.add("t", t); env.add("m", m);
        return env;
    }

    /** The stored messages of a channel, oldest first, at most `count`, newest ones kept. */
    private synchronized JsonArray history(String channel, Map<String, String> q) {
        int count = Integer.parseInt(q.getOrDefault("count", "100"));
        boolean withToken = "true".equals(q.get("include_token"));
        List<Message> stored = new ArrayList<>();
        for (Message m : messages) if (m.stored && m.channel.equals(channel)) stored.add(m);
        if (stored.size() > count) stored = stored.subList(stored.size() - count, stored.size());
        JsonArray items = new JsonArray();
        for (Message m : stored) {
            if (!withToken) { items.add(m.payload); continue; }
            JsonObject o = new JsonObject();
            o.add("message", m.payload);
            o.addProperty("timetoken", m.timetoken);
            items.add(o);
        }
        JsonArray out = new JsonArray();
        out.add(items);
        out.add(stored.isEmpty() ? 0 : stored.get(0).timetoken);
        out.add(stored.isEmpty() ? 0 : stored.get(stored.size() - 1).timetoken);
        return out;
    }

    private synchronized Object push(String token, boolean removeDevice, Map<String, String> q) {
        if (q.get("type") == null) throw new IllegalArgumentException("Invalid type argument");
        Set<String> chans = pushChannels.computeIfAbsent(token, k -> new LinkedHashSet<>());
        if (removeDevice) { pushChannels.remove(token); return list(1, "Removed Device"); }
        if (q.get("add") == null && q.get("remove") == null) return new ArrayList<>(chans);
        if (q.get("add") != null) chans.addAll(Arrays.asList(q.get("add").split(",")));
        if (q.get("remove") != null) chans.removeAll(Arrays.asList(q.get("remove").split(",")));
        return list(1, "Modified Channels");
    }

    private static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }
}
