/*
 * Copies a comment's fields into a request's parameters: body, created_at and email always, and
 * name only when it is non-null and not blank.
 */
package com.instabug.featuresrequest.network;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.library.network.Request;

import org.json.JSONException;

public class FeatureRequestRequestBuilder {

    public static void populateRequestBody(Request request, Comment comment) throws JSONException {
        request.addParameter("body", comment.getBody());
        request.addParameter("created_at", comment.getCreatedAt());
        // A name made only of spaces, such as "   ", trims to empty and is left out.
        if (comment.getName() != null && !comment.getName().trim().isEmpty()) request.addParameter("name", comment.getName());
        request.addParameter("email", comment.getEmail());
    }
}
