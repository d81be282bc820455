/*
 * Opens the invite screen for a member whose email is on example.com and checks that an invitation
 * goes out only to an address on that domain. It checks this through the invited count, the
 * warning view, the invitations the backend stores and a toast.
 */
package com.symerex.raye7fen.ui.feature.invitecommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Inviting a colleague to the member's community. */
@RunWith(RobolectricTestRunner.class)
public class InviteCommunityJobsTest {

    @Test
    public void onlyAColleagueOfTheSameDomainIsInvited() throws Exception {
        // Try-with-resources closes the host even when an assertion fails.
        try (AppHost host = new AppHost()) {
            People.member(host, "01000000008", "rami@example.com");
            InviteCommunityActivity screen = (InviteCommunityActivity) host.start(
                    new Intent(RuntimeEnvironment.getApplication(), InviteCommunityActivity.class));
            TextView count = screen.findViewById(R.id.tv_invited);
            View warning = screen.findViewById(R.id.tv_not_same_domin);
            assertEquals("0", count.getText().toString());
            // Before any input the count reads 0 and the invite button is disabled.
            assertFalse(screen.findViewById(R.id.btn_invite).isEnabled());

            ((EditText) screen.findViewById(R.id.et_name)).setText("Ali");
            EditText email = screen.findViewById(R.id.et_email);
            email.setText("ali@elsewhere.com");
            // A name and any email enable the button, and the domain is checked only on the tap,
            // which shows the warning.
            assertTrue(screen.findViewById(R.id.btn_invite).isEnabled());
            screen.findViewById(R.id.btn_invite).performClick();
            assertEquals(View.VISIBLE, warning.getVisibility());

            email.setText("ali@example.com");
            // Editing the email hides the warning at once, without another tap.
            assertEquals(View.GONE, warning.getVisibility());
            screen.findViewById(R.id.btn_invite).performClick();
            // The test waits for the count to reach 1 instead of reading it right after the tap.
            AppHost.waitFor(() -> "1".contentEquals(count.getText()));
            assertEquals("ali@example.com", host.backend.invitations().get(0).get("email").getAsString());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Ali"));
        }
    }
}
