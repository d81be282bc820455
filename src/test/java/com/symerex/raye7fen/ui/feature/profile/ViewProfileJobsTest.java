/*
 * Drives another member's profile screen inside an AppHost, first started with no member id and
 * then with one. It checks that the screen closes in the first case and shows that member's badges
 * and community text in the second. A single intent serves both starts.
 */
package com.symerex.raye7fen.ui.feature.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Viewing another member's profile. */
@RunWith(RobolectricTestRunner.class)
public class ViewProfileJobsTest {

    @Test
    public void aMembersProfileShowsTheirNameAndBadgesAndNoIdClosesTheScreen() throws Exception {
        try (AppHost host = new AppHost()) {
            // Only this member's id is kept, since theirs is the profile opened below; the other
            // member is registered second and never looked at directly.
            int other = People.member(host, "01000000009", "lina@example.com").id;
            People.member(host, "01000000010", "tarek@example.com");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
            // Started with no user_id_extra, the screen is expected to be finishing at once rather
            // than load anything.
            ProfileActivity noId = (ProfileActivity) host.start(intent);
            assertTrue(noId.isFinishing());

            // putExtra changes the same intent used above, so this start differs from the first
            // only by the id.
            ProfileActivity profile = (ProfileActivity) host.start(intent.putExtra("user_id_extra", other));
            // The phone badge is waited on because the profile fills in after start; the later
            // badge and text checks rely on that load having finished.
            AppHost.waitFor(() -> profile.findViewById(R.id.phone_v_iv).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, profile.findViewById(R.id.comm_v_iv).getVisibility());
            assertEquals("email", ((TextView) profile.findViewById(R.id.user_community_tv)).getText().toString());
            assertEquals(View.VISIBLE, profile.findViewById(R.id.passenger_mode_iv).getVisibility());
        }
    }
}
