// Stand-in for Firebase Cloud Messaging (not served): a push as it reaches the messaging service,
// held in a Bundle (the intent's extras). Its data are the String entries outside the reserved
// "google." and "gcm." keys and "from"; "google.ttl" holds the time to live in seconds.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String TTL = "google.ttl";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public int getTtl() {
        Object ttl = bundle.get(TTL);
        if (ttl instanceof Integer) return (Integer) ttl;
        try {
            return ttl == null ? 0 : Integer.parseInt(ttl.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Builds a push to hand to the service, as the server would send it. */
    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setTtl(int timeToLive) {
            bundle.putString(TTL, Integer.toString(timeToLive));
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
