// Stand-in for the Instabug SDK (9.1.4 is served, but holds its inner classes only under shrunk names): a server response.
package com.instabug.library.network;

public class RequestResponse {
    private final int responseCode;
    private final Object responseBody;

    public RequestResponse(int responseCode, Object responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }
}
