// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a comment on a feature request.
package com.instabug.featuresrequest.models;

import org.json.JSONObject;

import java.io.Serializable;

public class Comment implements Serializable {
    private final long featureRequestId;
    private final String body;
    private final long createdAt;
    private final String name;
    private final String email;

    public Comment(long featureRequestId, String body, long createdAt, String name, String email) {
        this.featureRequestId = featureRequestId;
        this.body = body;
        this.createdAt = createdAt;
        this.name = name;
        this.email = email;
    }

    public static Comment fromJson(long featureRequestId, JSONObject json) {
        return new Comment(featureRequestId, json.optString("body"), json.optLong("created_at"),
                json.isNull("name") ? null : json.optString("name"), json.isNull("email") ? null : json.optString("email"));
    }

    public long getFeatureRequestId() {
        return featureRequestId;
    }

    public String getBody() {
        return body;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
