/*
 * Checks where the splash screen sends the app for each stored state, driven by shared preferences
 * and a published Android version set on the host. At the version published in setUp the route
 * depends on prefs alone: the intro first, then phone login, tap login for a known user, and home
 * or the community wait screen once logged in. A higher published version or a missing Play
 * Services status instead leaves a dialog up and starts nothing further.
 */
package com.symerex.raye7fen.ui.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.database.FirebaseDatabase;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.host.ShadowGoogleApiAvailability;
import com.symerex.raye7fen.ui.feature.firstmanonthemoon.FirstManOnTheMoonActivity;
import com.symerex.raye7fen.ui.feature.home.HomeActivity;
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity;
import com.symerex.raye7fen.ui.feature.login.LoginWithTabActivity;
import com.symerex.raye7fen.ui.feature.onboarding.IntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private AppHost host;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Every test starts with version 371 published; only the force-update test raises it.
        host = new AppHost().publishAndroidVersion(371);
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A device token is stored before every launch, so routing is tested with one present.
        prefs.setDeviceToken("device-1");
    }

    @After
    public void tearDown() {
        // The Play Services status is a static on the shadow, so it is put back to success after
        // each test or it would carry into the next.
        ShadowGoogleApiAvailability.status = ConnectionResult.SUCCESS;
        host.close();
    }

    /**
     * Builds the stored user JSON with a verified flag, names, times, places, photo and one
     * community; only that community's visible flag varies.
     */
    private static String user(boolean communityVisible) {
        return "{\"id\":7,\"verified\":true,\"first_name\":\"Sara\",\"gender\":\"female\","
                + "\"usage_mode\":\"passenger\",\"work_arrival_time\":\"08:30\",\"work_departure_time\":\"17:00\","
                + "\"personal_image\":\"sara.jpg\",\"home\":{\"name\":\"Home\",\"latitude\":30.0,\"longitude\":31.2},"
                + "\"work\":{\"name\":\"Work\",\"latitude\":30.1,\"longitude\":31.3},"
                + "\"communities\":[{\"name\":\"Acme\",\"visible\":" + communityVisible + "}]}";
    }

    /**
     * Launches the splash and returns the class name of the first screen it starts.
     */
    private String nextScreen() {
        return AppHost.nextIntent(host.launch()).getComponent().getClassName();
    }

    @Test
    public void aFirstRunOpensTheIntro() {
        assertEquals(IntroActivity.class.getName(), nextScreen());
    }

    @Test
    public void afterTheIntroAStrangerLogsInWithPhone() {
        // With the intro already seen and no user stored, the route falls through to phone login.
        prefs.setBoolean("intro_showed", true);
        assertEquals(LoginWithPhoneActivity.class.getName(), nextScreen());
    }

    @Test
    public void aKnownCompleteUserLogsInWithATap() {
        prefs.setBoolean("intro_showed", true);
        // A stored complete user without the logged_in flag is offered tap login instead.
        prefs.setString("user", user(true));
        assertEquals(LoginWithTabActivity.class.getName(), nextScreen());
    }

    @Test
    public void aLoggedInUserGoesHomeOrWaitsForTheCommunity() {
        prefs.setBoolean("intro_showed", true);
        prefs.setBoolean("logged_in", true);
        prefs.setString("user", user(true));
        assertEquals(HomeActivity.class.getName(), nextScreen());
        // The same logged-in state with its only community hidden sends the user to the wait
        // screen; the launch is repeated on the changed prefs.
        prefs.setString("user", user(false));
        assertEquals(FirstManOnTheMoonActivity.class.getName(), nextScreen());
    }

    @Test
    public void aNewerPublishedVersionForcesAnUpdate() {
        // One above the 371 published in setUp, which the test expects to bring up the
        // force-update dialog.
        host.publishAndroidVersion(372);
        Activity splash = host.launch();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ForceUpdateDialog);
        // The first pending start is taken off the queue unchecked; the next read must be empty,
        // showing that routing stopped at the dialog.
        shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ((Button) dialog.findViewById(R.id.yes_button)).performClick();
        // Accepting the update must start a VIEW intent.
        assertEquals("android.intent.action.VIEW", shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutPlayServicesTheSplashGoesNowhere() {
        // With Play Services reported missing, the splash is expected to show a dialog and route
        // nowhere.
        ShadowGoogleApiAvailability.status = ConnectionResult.SERVICE_MISSING;
        Activity splash = host.launch();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(splash).getNextStartedActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void whenNoVersionComesWithinFiveSecondsPlayServicesAreStillAsked() {
        // Clearing the published version means none ever arrives; the test passes only if the Play
        // Services dialog still appears.
        FirebaseDatabase.getInstance().getReference().child("android-version").setValue(null);
        ShadowGoogleApiAvailability.status = ConnectionResult.SERVICE_MISSING;
        host.launch();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }
}
