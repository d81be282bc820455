// Stand-in for Firebase Analytics (not served): records the calls in this process and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> calls = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public synchronized void setSessionTimeoutDuration(long milliseconds) {
        calls.add("setSessionTimeoutDuration " + milliseconds);
    }

    public synchronized void setUserProperty(String name, String value) {
        calls.add("setUserProperty " + name + "=" + value);
    }

    public synchronized void logEvent(String name, Bundle params) {
        calls.add("logEvent " + name + (params == null ? "" : " " + params));
    }

    /** Stand-in only: the calls made so far, oldest first. */
    public synchronized List<String> recordedCalls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }
}
