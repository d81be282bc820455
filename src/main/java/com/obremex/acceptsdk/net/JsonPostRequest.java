/*
 * A Volley string request that always uses method code 1 (POST), sends the caller's JSON text as
 * the body with caching turned off, and hands the raw response string to the listener.
 */
package com.obremex.acceptsdk.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class JsonPostRequest extends StringRequest {

    private String requestBody;

    public JsonPostRequest(String url, String requestBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);

        this.setShouldCache(false);

        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // getBytes with no argument encodes in the platform default charset.
        return requestBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
