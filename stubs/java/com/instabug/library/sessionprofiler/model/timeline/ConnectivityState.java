// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a network sample.
package com.instabug.library.sessionprofiler.model.timeline;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityState {
    private final long timestamp = System.currentTimeMillis();
    private final String name;

    public ConnectivityState(String name) {
        this.name = name;
    }

    /** "no_connection", or the active network's type name, e.g. "WIFI". */
    public static ConnectivityState getNetworkState(Context context) {
        ConnectivityManager manager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return new ConnectivityState(info != null && info.isConnected() ? info.getTypeName() : "no_connection");
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }
}
