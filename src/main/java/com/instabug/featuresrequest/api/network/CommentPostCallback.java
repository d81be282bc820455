/*
 * Passes the network layer's untyped success and failure callbacks for posting a comment on to a
 * typed ResponseCallback, and hands the response JSON over unchanged.
 */
package com.instabug.featuresrequest.api.network;

import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

class CommentPostCallback implements Request.Callbacks {


    final FeatureRequestCommentsManager outer;
    final ResponseCallback resultCallback;

    CommentPostCallback(FeatureRequestCommentsManager outer, ResponseCallback resultCallback) {
        this.outer = outer;
        this.resultCallback = resultCallback;
    }


    public void handleResponse(JSONObject response) {
        resultCallback.onSuccess(response);
    }

    @Override
    public void onFailed(Object result) {
        // Failures must arrive as a Throwable, which handleError logs before the caller's onError
        // runs.
        handleError((Throwable)result);
    }

    @Override
    public void onSucceeded(Object response) {
        // Success must arrive as a JSONObject.
        handleResponse((JSONObject) response);
    }

    public void handleError(Throwable error) {
        InstabugSDKLogger.e(
                this,
                error.getMessage(),
                error
        );
        resultCallback.onError(error);
    }
}
