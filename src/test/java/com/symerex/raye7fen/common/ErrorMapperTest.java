/*
 * Checks how handleError turns a failed Retrofit response into an ErrorResponse, from either an
 * errors list or an error_code body, and which messages it falls back to.
 */
package com.symerex.raye7fen.common;

import static org.junit.Assert.assertEquals;

import com.symerex.raye7fen.model.ErrorCode;
import com.symerex.raye7fen.model.ErrorResponse;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ErrorMapperTest {

    /**
     * Builds an error response with the given status and a JSON-typed body, as Retrofit would hand
     * it over.
     */
    private static ErrorResponse map(int code, String body) {
        Response<Object> response = Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body));
        return ErrorMapperKtKt.handleError(response);
    }

    @Test
    public void aListOfMessagesGivesItsFirstMessage() {
        ErrorResponse error = map(400, "{\"errors\":[\"Email taken\",\"other\"]}");
        // Only the first entry of the errors list becomes the message, and the code stays UNKNOWN.
        assertEquals("Email taken", error.getMessage());
        assertEquals(ErrorCode.UNKNOWN, error.getErrorCode());
    }

    @Test
    public void aCodedBodyKeepsItsCodeAndMessage() {
        ErrorResponse error = map(403, "{\"error_code\":\"PASSENGER_TAKEN\",\"error_msg\":\"Taken\",\"user_image\":\"a.jpg\"}");
        assertEquals(ErrorCode.PASSENGER_TAKEN, error.getErrorCode());
        assertEquals("Taken", error.getErrorMessage());
        assertEquals("a.jpg", error.getUserImage());
    }

    @Test
    public void anUnknownCodeOrBrokenBodyFallsBack() {
        assertEquals(ErrorCode.UNKNOWN, map(400, "{\"error_code\":\"NEW_CODE\",\"error_msg\":\"x\"}").getErrorCode());
        assertEquals("Something went wrong, please try again later.", map(400, "not json").getMessage());
        // With an empty body the message follows the status: 401 gives the session message and 502
        // the server-down one.
        assertEquals("Session Expired", map(401, "").getMessage());
        assertEquals("Server is down, please try again later", map(502, "").getMessage());
    }
}
