package com.symerex.raye7fen.network;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.symerex.raye7fen.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SessionInterceptorTest {
    private final BackendStub backend = new BackendStub();
    private final AtomicInteger logouts = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        backend.start(8089);
        ApiClient.init(RuntimeEnvironment.getApplication(), logouts::incrementAndGet);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aRejectedSessionLogsOutAndOtherAnswersDoNot() throws Exception {
        ApiService api = ApiClient.createApiRetrofit().create(ApiService.class);
        Response<?> open = api.generateDeviceToken().execute();
        assertEquals(200, open.code());
        assertEquals(0, logouts.get());

        Response<?> rejected = api.getUserWallet().execute();
        assertEquals(401, rejected.code());
        assertEquals(1, logouts.get());
    }
}
