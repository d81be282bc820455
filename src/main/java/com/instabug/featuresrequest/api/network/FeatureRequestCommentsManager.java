/*
 * Fetches and posts feature request comments through FeatureRequestsService, wrapping each
 * request's result in a callback object that reports to the caller's ResponseCallback. Fetching
 * answers first from the timeline cache, when it holds comments for the id, and then from the
 * server, so the caller can see onSuccess twice.
 */
package com.instabug.featuresrequest.api.network;

import android.content.Context;

import com.instabug.featuresrequest.cache.TimelineCacheManager;
import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.models.FeatureRequestComments;
import com.instabug.featuresrequest.network.service.FeatureRequestsService;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureRequestCommentsManager {

    private static FeatureRequestCommentsManager instance;
    private Context context;

    public FeatureRequestCommentsManager(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for the process, and contexts passed to later calls
     * are ignored.
     */
    public static FeatureRequestCommentsManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeatureRequestCommentsManager(context);
        }
        return instance;
    }

    public void fetchComments(long featureRequestId, ResponseCallback<FeatureRequestComments> callback) {
        // Deliver cached comments first, then refresh them from the server
        FeatureRequestComments comments = TimelineCacheManager.getComments(featureRequestId);
        // Cached comments are delivered synchronously, before the network request is even started.
        if (comments != null) callback.onSuccess(comments);
        try {
            FeatureRequestsService
                    .getInstance()
                    .fetchComments(
                            context,
                            featureRequestId,
                            new CommentsFetchCallback(this, featureRequestId, callback)
                    );
        } catch (JSONException e) {
            // If building the request throws, the error is only logged and the callback gets
            // neither a result nor an error.
            InstabugSDKLogger.e(
                    this,
                    e.getMessage(),
                    e
            );
        }
    }

    public void postComment(Comment comment, ResponseCallback<JSONObject> callback) {
        try {
            FeatureRequestsService
                    .getInstance()
                    .addComment(
                            context,
                            comment,
                            new CommentPostCallback(this, callback)
                    );
        } catch (JSONException e) {
            // As in fetchComments, a failure while building the request reaches only the log, not
            // the callback.
            InstabugSDKLogger.e(
                    this,
                    e.getMessage(),
                    e
            );
        }
    }
}
