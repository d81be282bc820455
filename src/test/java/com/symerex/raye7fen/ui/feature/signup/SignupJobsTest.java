/*
 * Tests the signup flow that follows phone login for someone with no account. setUp recreates that
 * state by verifying the phone and getting a 404 from login with the code received, then opens the
 * signup screen and waits for its email field. Tests submit an email through submitEmail and
 * follow either the verify step or the refusal, or press back to reach the leave popup. Each test
 * gets its own host from setUp and loses it in tearDown.
 */
package com.symerex.raye7fen.ui.feature.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.network.ApiService;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity;
import com.symerex.raye7fen.ui.feature.updateuser.completesignup.CompleteUserDataActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Work-email signup with its verify-email step, the refusal of a private email, and the
 * leave-signup popup. Facebook sign-up needs Facebook's service and is not run here.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupJobsTest {
    /**
     * Phone used for the whole flow, stored in prefs the way phone login would leave it.
     */
    private static final String PHONE = "+201007654321";
    private AppHost host;
    private Activity signup;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Where phone login leaves a newcomer: the SMS code proved the phone, no account yet.
        People.device();
        ApiService api = People.api();
        api.verifyPhone(PHONE).execute();
        // The 404 confirms that no account exists for this phone yet, so signup opens for a true
        // newcomer.
        assertEquals(404, api.loginWithPhone(PHONE, host.backend.lastCodeFor(PHONE)).execute().code());
        People.prefs().setString("phone", PHONE);
        // Clearing the saved user makes the signup screen start with no profile.
        People.prefs().saveUser(null);
        signup = host.start(new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class));
        // The email field appears after start, so later lookups wait until it exists.
        AppHost.waitFor(() -> signup.findViewById(R.id.email_binding) != null);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void submitEmail(String email) {
        ((EditText) signup.findViewById(R.id.email_binding)).setText(email);
        // Idling the main looper lets work posted by the text change run before next is tapped.
        shadowOf(signup.getMainLooper()).idle();
        signup.findViewById(R.id.next_binding).performClick();
    }

    @Test
    public void aNewcomerSignsUpWithAWorkEmailAndVerifiesIt() throws Exception {
        submitEmail("sara@example.com");
        AppHost.waitFor(() -> signup.findViewById(R.id.user_email) != null);
        assertEquals("sara@example.com", ((TextView) signup.findViewById(R.id.user_email)).getText().toString());

        // Continuing before the mail link is opened must fail with the verify error toast and stay
        // on the screen.
        signup.findViewById(R.id.continue_btn).performClick();
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(signup.getString(R.string.verify_signup_error), ShadowToast.getTextOfLatestToast());

        // Once the mail link is opened, the same button is expected to lead to the complete-data
        // screen, with the saved user marked verified.
        People.openMailLink(host, "sara@example.com");
        signup.findViewById(R.id.continue_btn).performClick();
        assertEquals(CompleteUserDataActivity.class.getName(), AppHost.nextIntent(signup).getComponent().getClassName());
        assertTrue(People.prefs().getUser().isVerified());
        // Sign-up subscribed twice (with the account, then the app); one member for the waiting screen.
        assertEquals(1, host.backend.userByPhone(PHONE).getAsJsonArray("communities").get(0).getAsJsonObject().get("user_number").getAsInt());
    }

    @Test
    public void aPrivateEmailIsRefusedOnTheEmailScreen() {
        // A private mailbox domain is used to trigger the work-email refusal.
        submitEmail("sara@gmail.com");
        View error = signup.findViewById(R.id.error_tv);
        AppHost.waitFor(() -> ((TextView) error).getText().length() > 0);
        assertTrue(((TextView) error).getText().toString().contains("work email"));
        assertEquals(View.VISIBLE, signup.findViewById(R.id.invalid_email_g).getVisibility());
        // A missing user_email view means the verify step was never shown.
        assertNull(signup.findViewById(R.id.user_email));
    }

    @Test
    public void backAsksBeforeLeavingSignupForPhoneLogin() {
        // Back on signup must ask through the leave popup rather than leave at once.
        signup.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmLogoutDialog);
        confirm.findViewById(R.id.btn_yes).performClick();
        assertEquals(LoginWithPhoneActivity.class.getName(), AppHost.nextIntent(signup).getComponent().getClassName());
        // The popup is expected to have closed once yes was handled.
        assertTrue(!confirm.isShowing());
    }
}
