// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): its HTTP client.
package com.instabug.library.network;

import com.instabug.library.settings.SettingsManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a Request to the stand-in server (base URL from SettingsManager) with the app token in a
 * header, and answers with the status code and the body text.
 */
public class NetworkManager {
    private static NetworkManager instance;

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /** Performs the request when subscribed to. */
    public Observable<RequestResponse> doRequest(final Request request) {
        return Observable.fromCallable(new Callable<RequestResponse>() {
            @Override
            public RequestResponse call() throws IOException {
                return execute(request);
            }
        });
    }

    /**
     * Sends the request in the background; a 2xx JSON answer goes to onSucceeded on the main
     * thread, anything else to onFailed.
     */
    public void send(Request request, final Request.Callbacks<JSONObject, Throwable> callbacks) {
        doRequest(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResponse>() {
                    @Override
                    public void accept(RequestResponse response) {
                        if (response.getResponseCode() / 100 != 2) {
                            callbacks.onFailed(new IOException("Request got error with response code: " + response.getResponseCode()));
                            return;
                        }
                        try {
                            String body = (String) response.getResponseBody();
                            callbacks.onSucceeded(new JSONObject(body.isEmpty() ? "{}" : body));
                        } catch (Exception e) {
                            callbacks.onFailed(e);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        callbacks.onFailed(error);
                    }
                });
    }

    private RequestResponse execute(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(request.getMethod().name());
            connection.setRequestProperty("Accept", "application/json");
            String token = SettingsManager.getInstance().getAppToken();
            if (token != null) {
                connection.setRequestProperty("IBG-APP-TOKEN", token);
            }
            if (request.getMethod() == Request.RequestMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(request.getRequestBody().getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                in.close();
            }
            return new RequestResponse(code, body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
