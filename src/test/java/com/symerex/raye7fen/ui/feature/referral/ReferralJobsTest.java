/*
 * Covers the add-referral screen. One test enters an unknown code and then a friend's real code,
 * checking the error text, the success popup, both wallets on the fake backend and the move to
 * home. The other skips the code and checks that continue and cancel both lead home. Each test
 * builds and closes its own AppHost through try-with-resources.
 */
package com.symerex.raye7fen.ui.feature.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.home.HomeActivity;
import com.symerex.raye7fen.ui.popups.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adding a referral code. */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobsTest {

    @Test
    public void aWrongCodeIsShownAndAFriendsCodeRewardsBothAndGoesHome() throws Exception {
        try (AppHost host = new AppHost()) {
            // The friend is registered first and the member last; the wallet checks below expect
            // the member, not the friend, to be the one acting on the screen.
            People friend = People.member(host, "01000000004", "hala@example.com");
            People member = People.member(host, "01000000005", "adel@example.com");
            AddReferralActivity screen = (AddReferralActivity) host.start(
                    new Intent(RuntimeEnvironment.getApplication(), AddReferralActivity.class));
            // The code field is reached through this button; the second test never presses it, and
            // continue then goes straight home.
            screen.findViewById(R.id.show_add_promo_btn).performClick();
            EditText code = screen.findViewById(R.id.code_et);
            TextView error = screen.findViewById(R.id.error_tv);

            // An unknown code keeps the user on the screen and shows the error only after the
            // backend answers, hence the wait.
            code.setText("NOBODY");
            screen.findViewById(R.id.continue_btn).performClick();
            AppHost.waitFor(() -> error.getVisibility() == View.VISIBLE);
            assertEquals("This referral code is not valid", error.getText().toString());

            // Reusing the same field shows that a failed attempt does not block a later valid
            // code.
            code.setText(friend.user.get("referral_code").getAsString());
            screen.findViewById(R.id.continue_btn).performClick();
            MessageDialog message = People.shown(MessageDialog.class);
            assertTrue(People.texts(message).contains("You got 20 free points"));
            // Worked amounts: the member who entered the code gets 20 free points and the friend
            // who owns it gets 30.
            assertEquals(20, host.backend.walletOf(member.id).get("free_points").getAsInt());
            assertEquals(30, host.backend.walletOf(friend.id).get("free_points").getAsInt());
            message.dismiss();
            assertEquals(HomeActivity.class.getName(), AppHost.nextIntent(screen).getComponent().getClassName());
        }
    }

    @Test
    public void withoutACodeContinueAndCancelBothGoHome() throws Exception {
        try (AppHost host = new AppHost()) {
            People.member(host, "01000000006", "dina@example.com");
            AddReferralActivity screen = (AddReferralActivity) host.start(
                    new Intent(RuntimeEnvironment.getApplication(), AddReferralActivity.class));
            // With the code field never opened, continue needs no code and is expected to go home.
            screen.findViewById(R.id.continue_btn).performClick();
            assertEquals(HomeActivity.class.getName(), AppHost.nextIntent(screen).getComponent().getClassName());
            // nextIntent is read again for cancel, taking the start that follows the one continue
            // made.
            screen.findViewById(R.id.cancel_btn).performClick();
            assertEquals(HomeActivity.class.getName(), AppHost.nextIntent(screen).getComponent().getClassName());
        }
    }
}
