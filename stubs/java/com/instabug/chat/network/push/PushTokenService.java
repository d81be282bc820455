// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): the sending of the push token.
package com.instabug.chat.network.push;

import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Sends the device's push token to the server ("push_token"); the answer's status goes to callbacks. */
public class PushTokenService {
    private static PushTokenService instance;

    public static synchronized PushTokenService getInstance() {
        if (instance == null) {
            instance = new PushTokenService();
        }
        return instance;
    }

    public void sendPushNotificationToken(String token, Request.Callbacks<String, Throwable> callbacks) {
        Request request = new Request("push_token", Request.RequestMethod.POST);
        try {
            request.addParameter("push_token", token);
        } catch (JSONException e) {
            InstabugSDKLogger.e(this, e.getMessage(), e);
        }
        NetworkManager.getInstance().doRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PushTokenSubscriber(this, callbacks));
    }
}
