// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the feature-request comments API.
package com.instabug.featuresrequest.network.service;

import android.content.Context;

import com.instabug.featuresrequest.cache.TimelineCacheManager;
import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.models.FeatureRequestComments;
import com.instabug.featuresrequest.network.FeatureRequestRequestBuilder;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GET "feature_reqs/{id}/comments" (answers are also kept in TimelineCacheManager) and POST
 * "feature_reqs/{id}/comment".
 */
public class FeatureRequestsService {
    private static FeatureRequestsService instance;

    public static synchronized FeatureRequestsService getInstance() {
        if (instance == null) {
            instance = new FeatureRequestsService();
        }
        return instance;
    }

    public void fetchComments(Context context, final long featureRequestId, final Request.Callbacks callbacks) throws JSONException {
        Request request = new Request("feature_reqs/" + featureRequestId + "/comments", Request.RequestMethod.GET);
        NetworkManager.getInstance().send(request, new Request.Callbacks<JSONObject, Throwable>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSucceeded(JSONObject response) {
                try {
                    FeatureRequestComments comments = FeatureRequestComments.fromJson(response);
                    comments.setFeatureRequestId(featureRequestId);
                    TimelineCacheManager.addComments(comments);
                } catch (JSONException ignored) {
                    // the callbacks report the malformed answer
                }
                callbacks.onSucceeded(response);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onFailed(Throwable error) {
                callbacks.onFailed(error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void addComment(Context context, Comment comment, final Request.Callbacks callbacks) throws JSONException {
        Request request = new Request("feature_reqs/" + comment.getFeatureRequestId() + "/comment", Request.RequestMethod.POST);
        FeatureRequestRequestBuilder.populateRequestBody(request, comment);
        NetworkManager.getInstance().send(request, callbacks);
    }
}
