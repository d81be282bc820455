/*
 * Observes a push-token request, logging its lifecycle and turning each response or error into one
 * Request.Callbacks outcome. A 200 response has its body parsed as JSON and its "status" string
 * passed to onSucceeded, while parse failures, other status codes and stream errors go to
 * onFailed.
 */
package com.instabug.chat.network.push;

import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

class PushTokenSubscriber extends io.reactivex.observers.DisposableObserver {
    final PushTokenService owner;
    /**
     * Receives exactly one outcome per response or per stream error.
     */
    final Request.Callbacks callbacks;

    // Untyped next-item callback of the observer; hands the response to onNext.
    @Override
    public void onNext(Object o) {
        // Items must be RequestResponse instances, or the cast throws.
        onNext((RequestResponse) o);
    }

    // Called when the request starts.
    @Override
    public void onStart() {
        InstabugSDKLogger.d(this, "sending push notification token started");
    }

    @Override
    public void onError(Throwable th) {
        InstabugSDKLogger.d(this, "sending push notification token got error: " + th.getMessage());
        // The stream's throwable is forwarded as is.
        this.callbacks.onFailed(th);
    }

    public void onNext(RequestResponse requestResponse) {
        InstabugSDKLogger.v(this, "sending push notification token onNext, Response code: " + requestResponse.getResponseCode() + "Response body: " + requestResponse.getResponseBody());
        if (requestResponse.getResponseCode() == 200) {
            try {
                // The body must be a String holding a JSON object; for example {"status":"ok"}
                // yields onSucceeded("ok"), while a missing "status" key throws JSONException.
                this.callbacks.onSucceeded((new JSONObject((String) requestResponse.getResponseBody())).getString("status"));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                this.callbacks.onFailed(e);
                return;
            }
        }
        // Any code other than 200, such as 500, fails with a message carrying that code.
        this.callbacks.onFailed(new Throwable("sending push notification token got error with response code: " + requestResponse.getResponseCode()));
    }

    // Called when the request completes.
    @Override
    public void onComplete() {
        InstabugSDKLogger.d(this, "sending push notification token completed");
    }

    PushTokenSubscriber(PushTokenService service, Request.Callbacks callbacks) {
        super();
        this.owner = service;
        this.callbacks = callbacks;
    }
}
