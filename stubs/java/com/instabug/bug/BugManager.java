// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the keeper and sender of the current bug report.
package com.instabug.bug;

import android.content.Context;

import com.instabug.bug.model.Bug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.Attachment;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Holds the bug being reported; commit sends it to the server as "bugs" and starts a new one. */
public class BugManager {
    private static BugManager instance;
    private Bug bug;

    public static synchronized BugManager getInstance() {
        if (instance == null) {
            instance = new BugManager();
        }
        return instance;
    }

    public Bug getBug() {
        return bug;
    }

    public void setBug(Bug bug) {
        this.bug = bug;
    }

    public void commit(Context context) {
        Bug committed = bug;
        bug = null;
        if (committed == null) {
            return;
        }
        Request request = new Request("bugs", Request.RequestMethod.POST);
        try {
            request.addParameter("description", committed.getDescription());
            request.addParameter("name", InstabugCore.getIdentifiedUsername());
            request.addParameter("email", SettingsManager.getInstance().getIdentifiedEmail());
            request.addParameter("reported_at", System.currentTimeMillis());
            JSONArray attachments = new JSONArray();
            for (Attachment attachment : committed.getAttachments()) {
                attachments.put(new JSONObject().put("type", attachment.getType().name().toLowerCase()).put("uri", String.valueOf(attachment.getUri())));
            }
            request.addParameter("attachments", attachments);
            if (committed.getViewHierarchy() != null) {
                request.addParameter("view_hierarchy", committed.getViewHierarchy());
            }
        } catch (JSONException e) {
            InstabugSDKLogger.e(this, "could not build the bug request", e);
        }
        NetworkManager.getInstance().send(request, new Request.Callbacks<JSONObject, Throwable>() {
            @Override
            public void onSucceeded(JSONObject response) {
                InstabugSDKLogger.d(BugManager.this, "bug sent: " + response);
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e(BugManager.this, "bug sending failed", error);
            }
        });
    }
}
