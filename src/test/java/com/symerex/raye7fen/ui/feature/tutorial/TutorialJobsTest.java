/*
 * Runs the tutorial for a stored passenger within one AppHost, checking the picture, the per-mode
 * shown flags and closing on a tap.
 */
package com.symerex.raye7fen.ui.feature.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tutorial shows the picture for the user's mode, is not shown again, and closes on a tap. */
@RunWith(RobolectricTestRunner.class)
public class TutorialJobsTest {

    @Test
    public void aPassengerSeesThePassengerTutorialOnceAndTapsItAway() throws Exception {
        try (AppHost host = new AppHost()) {
            UserProfile user = new UserProfile();
            user.setUsageMode("passenger");
            People.prefs().saveUser(user);
            // Both flags are set true first so the test can see that only the passenger one is
            // cleared.
            People.prefs().setBoolean("tutorial_passenger", true);
            People.prefs().setBoolean("tutorial_driver", true);

            Activity tutorial = host.start(new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class));
            ImageView image = tutorial.findViewById(R.id.iv_img);
            // tutorial_2 is the drawable the passenger mode is expected to load.
            assertEquals(R.drawable.tutorial_2, shadowOf(image.getDrawable()).getCreatedFromResId());
            // The default of true means an absent key would fail too, so the flag must be stored
            // as false.
            assertFalse(People.prefs().getBoolean("tutorial_passenger", true));
            // The driver flag stays true, and its false default means it must still be stored.
            assertTrue(People.prefs().getBoolean("tutorial_driver", false));

            image.performClick();
            // A tap on the picture is expected to finish the screen.
            assertTrue(tutorial.isFinishing());
        }
    }
}
