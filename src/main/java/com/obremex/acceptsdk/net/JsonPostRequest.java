package com.obremex.acceptsdk.net;

import e.a.a.a.p_2;
import e.a.a.s;

/**
 * Request that sends a fixed string body with content type application/json.
 */
public class JsonPostRequest extends p_2 {

    private String requestBody;

    public JsonPostRequest(String url, String requestBody, s.b_2<String> listener, s.a_2 errorListener) {
        super(1, url, listener, errorListener);

        this.setShouldCache(false);

        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() throws e.a.a.a_2 {
        // Encoded with the platform default charset, not necessarily UTF-8.
        return requestBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
