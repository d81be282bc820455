// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a feature request's comments.
package com.instabug.featuresrequest.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Read from the server's {"comments": [{"body", "created_at", "name", "email"}, ...]}. */
public class FeatureRequestComments {
    private long featureRequestId;
    private final List<Comment> comments = new ArrayList<>();

    public static FeatureRequestComments fromJson(JSONObject json) throws JSONException {
        FeatureRequestComments result = new FeatureRequestComments();
        JSONArray array = json.getJSONArray("comments");
        for (int i = 0; i < array.length(); i++) {
            result.comments.add(Comment.fromJson(0, array.getJSONObject(i)));
        }
        return result;
    }

    public long getFeatureRequestId() {
        return featureRequestId;
    }

    public void setFeatureRequestId(long featureRequestId) {
        this.featureRequestId = featureRequestId;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
