package com.symerex.raye7fen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.onboarding.IntroActivity;
import com.symerex.raye7fen.ui.feature.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the application class and launcher from the manifest, then the screens the app
 * opens. Also the README's start command, which prints each screen and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsFromItsLauncherAndOpensTheIntro() throws Exception {
        try (AppHost host = new AppHost().publishAndroidVersion(371)) {
            assertTrue(RuntimeEnvironment.getApplication() instanceof raye7Application);
            Activity splash = host.launch();
            assertTrue(splash instanceof SplashActivity);
            System.out.println("Open: " + AppHost.describe(splash));

            Activity next = host.next(splash);
            System.out.println("Open: " + AppHost.describe(next));
            assertEquals(IntroActivity.class, next.getClass());
            assertFalse("the backend issued a device token",
                    AppPreferences.getInstance(next).getDeviceToken().isEmpty());
        }
    }
}
