// Stand-in for the Firebase Realtime Database client (not served): an in-memory tree in this
// process, with no server. A location holds nothing, a leaf (Long, Double, Boolean or String) or
// a map of children sorted in the database's key order (integer keys first, by value, then the
// rest). Lists are stored as maps keyed "0", "1", ...; empty maps and nulls are removed, as in the
// real database. Each write copies the maps along its path, so a snapshot already handed out never
// changes. Value listeners are called on the main thread, like the real client's callbacks.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();

    /** Integer keys come first, in numeric order, then the other keys as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a), ib = asInt(b);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    /**
     * Here the instance is made on first use with no setup. The real getInstance needs the default
     * FirebaseApp initialised and throws IllegalStateException when it is not.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean single;
        Object last;
        boolean active = true;

        Registration(List<String> path, ValueEventListener listener, boolean single, Object last) {
            this.path = path;
            this.listener = listener;
            this.single = single;
            this.last = last;
        }
    }

    synchronized void register(List<String> path, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(path, listener, single, get(path));
        registrations.add(registration);
        deliver(registration, registration.last);
    }

    synchronized void unregister(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    synchronized void write(List<String> path, Object value) {
        root = set(root, path, 0, value);
        for (Registration registration : new ArrayList<>(registrations)) {
            Object now = get(registration.path);
            if (!Objects.equals(now, registration.last)) {
                registration.last = now;
                deliver(registration, now);
            }
        }
    }

    private void deliver(final Registration registration, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(
                registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1), value);
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registration.active) return;
                    if (registration.single) {
                        registration.active = false;
                        registrations.remove(registration);
                    }
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private Object get(List<String> path) {
        Object node = root;
        for (String segment : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    /** The node with value put at path[index..]; a new map wherever the path passes through one. */
    private static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = set(children.get(key), path, index + 1, value);
        if (child == null) children.remove(key);
        else children.put(key, child);
        return children.isEmpty() ? null : Collections.unmodifiableMap(children);
    }

    /**
     * Any segment is kept in this stub. The real client throws DatabaseException for a path
     * containing '.', '#', '$', '[' or ']'.
     */
    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /** A written value as a tree node: plain values stay, anything else goes through Gson. */
    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(new BigDecimal(value.toString()));
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        if (value instanceof Map) {
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) children.put(String.valueOf(entry.getKey()), child);
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        if (value instanceof Iterable || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Iterable) for (Object item : (Iterable<?>) value) items.add(item);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                Object child = toTree(items.get(i));
                if (child != null) children.put(Integer.toString(i), child);
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        // Other objects are mapped by Gson through their fields in this stub. The real client maps
        // objects with its own class mapper, through public fields and getters.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) children.put(entry.getKey(), child);
            }
            return children.isEmpty() ? null : Collections.unmodifiableMap(children);
        }
        if (element.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) items.add(item);
            return toTree(items);
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return number(primitive.getAsBigDecimal());
        return primitive.getAsString();
    }

    /** Whole numbers are Longs, the others Doubles, as the real database hands them back. */
    private static Object number(BigDecimal number) {
        try {
            return number.longValueExact();
        } catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }

    /** A tree node as JSON, for Gson to map to the class a caller asks for. */
    static JsonElement toJson(Object node) {
        if (node == null) return JsonNull.INSTANCE;
        if (node instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                object.add((String) entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        return new JsonPrimitive(node.toString());
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException notInteger) {
            return null;
        }
    }
}
