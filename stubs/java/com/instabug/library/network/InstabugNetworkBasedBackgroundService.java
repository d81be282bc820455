// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its background upload service.
package com.instabug.library.network;

import android.app.IntentService;
import android.content.Intent;

import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;

import java.io.IOException;

/** Runs runBackgroundTask on the service's worker thread for each start. */
public abstract class InstabugNetworkBasedBackgroundService extends IntentService {

    public InstabugNetworkBasedBackgroundService() {
        super("InstabugNetworkBasedBackgroundService");
    }

    protected abstract void runBackgroundTask() throws IOException, JSONException;

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            runBackgroundTask();
        } catch (IOException | JSONException e) {
            InstabugSDKLogger.e(this, "background task failed: " + e.getMessage(), e);
        }
    }
}
