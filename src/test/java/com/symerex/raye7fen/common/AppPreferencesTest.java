package com.symerex.raye7fen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.symerex.raye7fen.model2.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void storedUserRoundTripsAndSurvivesLogout() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertNull(prefs.getUser());
        UserProfile user = new UserProfile();
        user.setFirstName("Sara");
        user.setWorkArrivalTime("08:30");
        prefs.setCurrentUser(user);
        prefs.setDeviceToken("device-1");
        prefs.setString("AccessTokenPref", "token");
        prefs.setBoolean("intro_showed", true);
        prefs.setBoolean("logged_in", true);

        assertEquals("Sara", prefs.getCurrentUser().getFirstName());
        assertEquals("08:30", prefs.getUser().getWorkArrivalTime());
        assertNull("an incomplete profile is not a complete user", prefs.getCompleteUser());

        prefs.clearUserData();
        assertEquals("Sara", prefs.getUser().getFirstName());
        assertEquals("device-1", prefs.getDeviceToken());
        assertTrue(prefs.getBoolean("intro_showed", false));
        assertFalse(prefs.getBoolean("logged_in", false));
        assertEquals("", prefs.getAccessToken());
    }
}
