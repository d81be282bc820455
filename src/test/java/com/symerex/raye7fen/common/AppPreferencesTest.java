/*
 * Checks which AppPreferences values survive clearUserData, through the application's shared
 * instance.
 */
package com.symerex.raye7fen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.symerex.raye7fen.model2.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /** Logout clears the session but keeps the user, the device token and the intro flag. */
    @Test
    public void clearingTheUserDataAtLogoutKeepsTheUserDeviceAndIntro() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        UserProfile user = new UserProfile();
        user.setFirstName("Sara");
        prefs.saveUser(user);
        prefs.setDeviceToken("device-1");
        // The access token is written under its raw key, AccessTokenPref, and read back below
        // through getAccessToken.
        prefs.setString("AccessTokenPref", "token");
        prefs.setBoolean("intro_showed", true);
        // logged_in is set to true first so that its reset to false can be seen.
        prefs.setBoolean("logged_in", true);

        prefs.clearUserData();
        assertEquals("Sara", prefs.getUser().getFirstName());
        assertEquals("device-1", prefs.getDeviceToken());
        assertTrue(prefs.getBoolean("intro_showed", false));
        assertFalse(prefs.getBoolean("logged_in", false));
        // A cleared access token reads as an empty string, not null.
        assertEquals("", prefs.getAccessToken());
    }
}
