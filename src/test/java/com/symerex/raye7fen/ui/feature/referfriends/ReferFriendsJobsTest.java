/*
 * Checks the invite screen from the member's side: the referral code the backend issued must
 * appear, the reward text must load, and each of the three share buttons must start an intent
 * whose text begins with one share message built from that code. Started intents are read one at a
 * time from Robolectric's shadow activity, so each click is followed by its own read before the
 * next button is pressed.
 */
package com.symerex.raye7fen.ui.feature.referfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inviting friends with the member's referral code. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendsJobsTest {

    @Test
    public void theCodeAndTheRewardsAreShownAndSharedThroughEachApp() throws Exception {
        try (AppHost host = new AppHost()) {
            // The code is taken from the user record returned at registration, so the screen's
            // text is compared with what the backend issued.
            String code = People.member(host, "01000000007", "nour@example.com").user.get("referral_code").getAsString();
            ReferFriendsActivity screen = (ReferFriendsActivity) host.start(
                    new Intent(RuntimeEnvironment.getApplication(), ReferFriendsActivity.class));
            assertEquals(code, ((TextView) screen.findViewById(R.id.referral_code_tv)).getText().toString());
            // The reward text arrives later than the code, so the test waits for any text before
            // comparing it.
            AppHost.waitFor(() -> ((TextView) screen.findViewById(R.id.content_tv)).length() > 0);
            // 20 and 30 are the same point amounts the referral test expects the new member and
            // the friend to receive.
            assertEquals(screen.getString(R.string.share_string_content, 20, 30),
                    ((TextView) screen.findViewById(R.id.content_tv)).getText().toString());
            // Each share is only checked to start with this message, so text appended after it
            // does not fail the test.
            String shared = screen.getString(R.string.share_content, 20, code);

            screen.findViewById(R.id.whats_app_button).performClick();
            Intent whatsApp = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
            // The WhatsApp intent carries the message in the text query parameter of its data URI
            // rather than in an extra.
            assertTrue(whatsApp.getData().getQueryParameter("text").startsWith(shared));

            screen.findViewById(R.id.messenger_button).performClick();
            Intent messenger = shadowOf(screen).getNextStartedActivity();
            assertEquals("com.facebook.orca", messenger.getPackage());
            assertTrue(messenger.getStringExtra(Intent.EXTRA_TEXT).startsWith(shared));

            screen.findViewById(R.id.share_button).performClick();
            // The generic share button starts a chooser, and the real send intent is wrapped
            // inside it under EXTRA_INTENT.
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(shared));
        }
    }
}
