/*
 * Turns a comments response from the network layer into a FeatureRequestComments object for the
 * caller of a fetch. A successful response is parsed, stamped with the feature request id this
 * callback was built with, and delivered through onSuccess. A parse failure or a network failure
 * both end in onError.
 */
package com.instabug.featuresrequest.api.network;

import com.instabug.featuresrequest.models.FeatureRequestComments;
import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

class CommentsFetchCallback implements Request.Callbacks {


    final FeatureRequestCommentsManager outer;
    final long featureRequestId;
    final ResponseCallback resultCallback;

    CommentsFetchCallback(FeatureRequestCommentsManager outer, long featureRequestId, ResponseCallback resultCallback) {
        this.outer = outer;
        this.featureRequestId = featureRequestId;
        this.resultCallback = resultCallback;
    }

    public void handleResponse(JSONObject response) {
        try{
            // Parsing may throw JSONException, which skips the id stamping and onSuccess entirely.
            FeatureRequestComments featureRequestComments = FeatureRequestComments.fromJson(response);
            // set feature Request Id on Comments
            featureRequestComments.setFeatureRequestId(featureRequestId);
            resultCallback.onSuccess(featureRequestComments);
        }catch (JSONException e){
            // On a parse error, the error is passed to onError.
            e.printStackTrace();
            resultCallback.onError(e);
        }
    }


    @Override
    public void onFailed(Object result) {
        handleError((Throwable)result);
    }

    @Override
    public void onSucceeded(Object response) {
        handleResponse((JSONObject) response);
    }

    /**
     * Logs the failure with its message before forwarding the same Throwable to the caller.
     */
    public void handleError(Throwable error) {
        InstabugSDKLogger.e(
                this,
                error.getMessage(),
                error
        );
        resultCallback.onError(error);
    }
}
