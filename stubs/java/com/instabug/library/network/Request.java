// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a request to its server.
package com.instabug.library.network;

import com.instabug.library.settings.SettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

/** An endpoint, a method and one map of body parameters, sent as JSON. */
public class Request {
    public enum RequestMethod {
        GET,
        POST
    }

    public interface Callbacks<T, E> {
        void onSucceeded(T response);

        void onFailed(E error);
    }

    private final String endpoint;
    private final RequestMethod method;
    private final JSONObject parameters = new JSONObject();

    public Request(String endpoint, RequestMethod method) {
        this.endpoint = endpoint;
        this.method = method;
    }

    public Request addParameter(String key, Object value) throws JSONException {
        parameters.put(key, value);
        return this;
    }

    public String getUrl() {
        String base = SettingsManager.getInstance().getBaseUrl();
        return base.endsWith("/") ? base + endpoint : base + "/" + endpoint;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public String getRequestBody() {
        return parameters.toString();
    }
}
