// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its crash-reporting module, which the
// first commit's CrashReporter calls by reflection.
package com.instabug.crash;

import android.util.Log;

import com.instabug.crash.cache.CrashManager;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;

import org.json.JSONException;

public class CrashReporting {
    /**
     * Records the crash as the last crash time and sends it to the server as "crashes" before
     * returning, since the process ends once the crash has been handled.
     */
    public static void reportException(Throwable exception, String threadName) throws JSONException {
        CrashManager.getInstance().setLastCrashTime(System.currentTimeMillis());
        Request request = new Request("crashes", Request.RequestMethod.POST)
                .addParameter("thread", threadName)
                .addParameter("exception", String.valueOf(exception))
                .addParameter("stack_trace", Log.getStackTraceString(exception));
        NetworkManager.getInstance().doRequest(request).blockingFirst();
    }
}
