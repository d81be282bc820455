// Stand-in for Segment's analytics-android client (not served): records identify and track calls
// in this process and sends nothing.
package com.segment.analytics;

import android.content.Context;

import com.segment.analytics.integrations.Integration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Analytics {
    private static Analytics singleton;

    private final List<String> calls = new ArrayList<>();

    private Analytics() {
    }

    /** Replaces the singleton: under Robolectric every test starts the application anew in one process. */
    public static synchronized void setSingletonInstance(Analytics analytics) {
        singleton = analytics;
    }

    /** The singleton; without one, a client for the write key in the string resource analytics_write_key. */
    public static synchronized Analytics with(Context context) {
        if (singleton == null) {
            int id = context.getResources().getIdentifier("analytics_write_key", "string", context.getPackageName());
            if (id == 0) throw new IllegalArgumentException("No singleton instance and no analytics_write_key resource.");
            singleton = new Builder(context, context.getString(id)).build();
        }
        return singleton;
    }

    public synchronized void identify(String userId, Traits newTraits, Options options) {
        calls.add("identify " + userId + " " + newTraits);
    }

    public void track(String event) {
        track(event, new Properties());
    }

    public synchronized void track(String event, Properties properties) {
        calls.add("track " + event + " " + properties);
    }

    /** Stand-in only: the calls made so far, oldest first. */
    public synchronized List<String> recordedCalls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    public static class Builder {
        public Builder(Context context, String writeKey) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            if (writeKey == null || writeKey.trim().isEmpty()) throw new IllegalArgumentException("writeKey must not be empty.");
        }

        public Builder use(Integration.Factory factory) {
            if (factory == null) throw new IllegalArgumentException("Factory must not be null.");
            return this;
        }

        public Analytics build() {
            return new Analytics();
        }
    }
}
