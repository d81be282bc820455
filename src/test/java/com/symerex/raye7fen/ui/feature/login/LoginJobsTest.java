/*
 * Exercises the login screens against the AppHost backend. Users are seeded with People helpers,
 * and stored credentials are wiped through preferences. The helpers type a phone number, ask for a
 * code and type the code key by key. The field takes ten national digits, while the backend keys
 * codes by the full number with +20, so "1001234567" matches PHONE. Each test checks the next
 * screen from the started intent and the saved user or token.
 */
package com.symerex.raye7fen.ui.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.santalu.maskedittext.MaskEditText;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.home.HomeActivity;
import com.symerex.raye7fen.ui.feature.signup.SignupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Phone + SMS-code login, returning-user (tab) login and its menu, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The full number that the backend keys users and codes by, and which the field takes without
     * its +20.
     */
    private static final String PHONE = "+201001234567";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Empties the three credential preferences so a screen opens as on a signed-out device, while
     * the user stays signed up in the backend.
     */
    private static void loggedOut() {
        People.prefs().setString("UIDPref", "");
        People.prefs().setString("ClientIdPref", "");
        People.prefs().setString("AccessTokenPref", "");
    }

    private Activity phoneLogin() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), LoginWithPhoneActivity.class));
    }

    private static void typePhone(Activity login, String digits) {
        ((MaskEditText) login.findViewById(R.id.et_phone)).setText(digits);
        // Runs the main looper 300 ms past the typing, so work the field posts with a delay has
        // run before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Types the number, taps next and waits for the code screen. */
    private static void askForCode(Activity login, String digits) {
        typePhone(login, digits);
        login.findViewById(R.id.btn_next).performClick();
        // The code screen counts as shown once the pin field exists in the activity.
        AppHost.waitFor(() -> login.findViewById(R.id.txt_pin_entry) != null);
    }

    /** Types the code digit by digit, as a person does (the field reports a full code when its animation ends). */
    private static void typeCode(Activity login, String code) {
        PinEntryEditText pin = login.findViewById(R.id.txt_pin_entry);
        // Cleared first, so a second attempt in the same test starts from an empty field.
        pin.setText("");
        for (char digit : code.toCharArray()) pin.append(String.valueOf(digit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aMemberLogsInWithPhoneAndSmsCodeAndGoesHome() throws Exception {
        People.signedUpUser(host, PHONE, "sara@example.com");
        loggedOut();
        Activity login = phoneLogin();
        askForCode(login, "1001234567");
        // The code is read back from the backend for this number, so no SMS is needed.
        typeCode(login, host.backend.lastCodeFor(PHONE));

        assertEquals(HomeActivity.class.getName(), AppHost.nextIntent(login).getComponent().getClassName());
        assertEquals(PHONE, People.prefs().getUser().getPhoneNumber());
        assertFalse(People.prefs().getAccessToken().isEmpty());
    }

    @Test
    public void aNewcomerWhoMistypesTheCodeIsToldAndThenGoesToSignup() throws Exception {
        People.device();
        Activity login = phoneLogin();
        askForCode(login, "1007654321");
        String code = host.backend.lastCodeFor("+201007654321");
        // The wrong code is any code other than the real one: 000000, or 111111 when the real code
        // is 000000.
        typeCode(login, code.equals("000000") ? "111111" : "000000");
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid verification code", ShadowToast.getTextOfLatestToast());
        // A wrong code starts no next screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        typeCode(login, code);
        assertEquals(SignupActivity.class.getName(), AppHost.nextIntent(login).getComponent().getClassName());
        // After the right code, a newcomer goes to signup with the full number saved under the
        // phone preference.
        assertEquals("+201007654321", People.prefs().getString("phone", ""));
    }

    @Test
    public void aReturningUserLogsInWithOneTap() throws Exception {
        People.signedUpUser(host, PHONE, "sara@example.com");
        loggedOut();
        Activity tab = host.start(new Intent(RuntimeEnvironment.getApplication(), LoginWithTabActivity.class));
        // The tab screen greets the stored user by name, so the user must survive the clearing of
        // credentials.
        assertTrue(AppHost.texts(tab.getWindow().getDecorView()).contains("Sara"));

        tab.findViewById(R.id.login_binding).performClick();
        assertEquals(HomeActivity.class.getName(), AppHost.nextIntent(tab).getComponent().getClassName());
        assertFalse(People.prefs().getAccessToken().isEmpty());
    }

    @Test
    public void theTabMenuLetsAnotherNumberLogIn() throws Exception {
        People.signedUpUser(host, PHONE, "sara@example.com");
        // Here credentials are not cleared before the tab screen opens.
        Activity tab = host.start(new Intent(RuntimeEnvironment.getApplication(), LoginWithTabActivity.class));
        tab.findViewById(R.id.iv_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomLoginDialog);
        // Lets the dialog's pending work run before its item is looked up by its text.
        shadowOf(Looper.getMainLooper()).idle();
        People.view(menu.getWindow().getDecorView(), R.string.binding_other_number).performClick();

        assertEquals(LoginWithPhoneActivity.class.getName(), AppHost.nextIntent(tab).getComponent().getClassName());
        // Choosing another number clears the stored user and finishes the tab screen.
        assertNull(People.prefs().getUser());
        assertTrue(tab.isFinishing());
    }

    @Test
    public void thePhoneMustBeTenDigitsStartingWithOne() throws Exception {
        Activity login = phoneLogin();
        MaskEditText phone = login.findViewById(R.id.et_phone);
        Button next = login.findViewById(R.id.btn_next);
        typePhone(login, "0");
        // A leading 0 is dropped, so the raw text stays empty.
        assertEquals("", phone.getRawText());
        typePhone(login, "2001234567");
        // Ten digits starting with 2 show phone_error and keep next hidden, and nine digits also
        // keep it hidden.
        assertEquals(login.getString(R.string.phone_error), String.valueOf(phone.getError()));
        assertEquals(View.GONE, next.getVisibility());
        typePhone(login, "100123456");
        assertEquals(View.GONE, next.getVisibility());
        typePhone(login, "1001234567");
        // Only ten digits starting with 1 show the next button.
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        // The tap makes the backend issue a code for +201001234567, which is the field's digits
        // with +20.
        AppHost.waitFor(() -> host.backend.lastCodeFor(PHONE) != null);
    }

    @Test
    public void withoutAConnectionTheLoginScreenSaysSo() {
        Activity login = phoneLogin();
        // The backend is stopped before the tap, so the screen must show the no-connection text
        // and never reach the pin field.
        host.backend.stop();
        typePhone(login, "1001234567");
        login.findViewById(R.id.btn_next).performClick();
        AppHost.waitFor(() -> People.view(login.getWindow().getDecorView(), R.string.error_no_connection) != null);
        assertNull(login.findViewById(R.id.txt_pin_entry));
    }
}
