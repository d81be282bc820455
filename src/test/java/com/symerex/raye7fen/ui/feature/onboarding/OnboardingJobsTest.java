/*
 * Walks the intro pager one page at a time through the button on each page's fragment and records
 * each header. It then checks the three headers in order, the intro_showed preference, the move to
 * phone login and that the intro screen finishes.
 */
package com.symerex.raye7fen.ui.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three onboarding pages, with their texts from Remote Config, and the last page's button. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    @Test
    public void aNewcomerPagesThroughTheIntroAndGoesOnToPhoneLogin() throws Exception {
        try (AppHost host = new AppHost()) {
            Activity intro = host.start(new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class));
            ViewPager pager = intro.findViewById(R.id.viewPager);
            // Dot ids in page order, so dots[page] must be the selected dot on that page.
            int[] dots = {R.id.dot_1, R.id.dot_2, R.id.dot_3};
            List<String> headers = new ArrayList<>();
            for (int page = 0; page < 3; page++) {
                assertEquals(page, pager.getCurrentItem());
                assertTrue(intro.findViewById(dots[page]).isSelected());
                // The page's fragment is taken from the adapter, and its header and button are
                // read from its view.
                View shown = ((IntroPagerAdapter) pager.getAdapter()).getItem(page).requireView();
                headers.add(((TextView) shown.findViewById(R.id.header)).getText().toString());
                // Each page's button moves the pager on, and the last page's button leaves for
                // phone login.
                shown.findViewById(R.id.btn).performClick();
                AppHost.waitFor(() -> true);
            }
            assertEquals(Arrays.asList("Share your commute", "Save money", "Get started"), headers);
            // The last button also stores intro_showed as true in preferences.
            assertTrue(People.prefs().getBoolean("intro_showed", false));
            assertEquals(LoginWithPhoneActivity.class.getName(), AppHost.nextIntent(intro).getComponent().getClassName());
            assertTrue(intro.isFinishing());
        }
    }
}
