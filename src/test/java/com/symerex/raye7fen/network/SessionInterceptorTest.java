/*
 * Checks how the shared API client reacts to a rejected session. Preferences first hold a
 * logged-in flag and an access token the backend will refuse. An open call (the device token) then
 * answers 200 and leaves the flag set with no screen started. A call that needs the session (the
 * wallet) answers 401. After that the flag is false, the stored access token is empty and the
 * splash screen has been started.
 */
package com.symerex.raye7fen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class SessionInterceptorTest {

    @Test
    public void aRejectedSessionLogsOutAndRestartsAndOtherAnswersDoNot() throws Exception {
        // Try-with-resources closes the host even when an assertion fails.
        try (AppHost host = new AppHost()) {
            Application app = RuntimeEnvironment.getApplication();
            AppPreferences prefs = AppPreferences.getInstance(app);
            prefs.setBoolean("logged_in", true);
            // The wallet call below is expected to answer 401 because the backend refuses this
            // token.
            prefs.setString("AccessTokenPref", "expired");
            ApiService api = ApiClient.createApiRetrofit().create(ApiService.class);

            Response<?> open = api.generateDeviceToken().execute();
            assertEquals(200, open.code());
            assertTrue(prefs.getBoolean("logged_in", false));
            // getNextStartedActivity returns null when nothing was started, so this proves a 200
            // answer starts no screen.
            assertNull(shadowOf(app).getNextStartedActivity());

            Response<?> rejected = api.getUserWallet().execute();
            assertEquals(401, rejected.code());
            assertFalse(prefs.getBoolean("logged_in", false));
            // After a 401 the stored access token is an empty string, not null.
            assertEquals("", prefs.getAccessToken());
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
