/*
 * Exercises the side menu and the screens it leads to, all as one member created fresh for every
 * test in setUp and dropped with the host in tearDown. The menu test taps each entry through
 * opens, which reads the class of the next started screen. The settings tests go through
 * openSettings, which waits for the screen's progress dialog to close. They then confirm or cancel
 * the warning dialogs and reopen settings to see what was kept. The last test logs out and checks
 * the stored session.
 */
package com.symerex.raye7fen.ui.feature.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.referfriends.ReferFriendsActivity;
import com.symerex.raye7fen.ui.feature.sidemenu.generalsettings.GeneralSettingsActivity;
import com.symerex.raye7fen.ui.feature.sidemenu.generalsettings.PeriodPickerDialog;
import com.symerex.raye7fen.ui.feature.sidemenu.howpaymentworks.HowPaymentWorksActivity;
import com.symerex.raye7fen.ui.feature.splash.SplashActivity;
import com.symerex.raye7fen.ui.feature.updateuser.commuteprofile.CommuteProfileUpdateActivity;
import com.symerex.raye7fen.ui.feature.wallet.WalletActivity;
import com.symerex.raye7fen.ui.feature.wallet.redeem.RedeemActivity;
import com.symerex.raye7fen.ui.popups.ActionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The side menu, how payment works, general settings, muting notifications. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuJobsTest {
    /**
     * Built anew in setUp and closed in tearDown, so no test sees another test's backend or
     * member.
     */
    private AppHost host;
    private People member;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        member = People.member(host, "01000000011", "yara@example.com");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Taps one menu item and returns the class name of the screen it started; each call consumes
     * one started intent, so items are checked one at a time in tap order.
     */
    private String opens(SideMenuActivity menu, int item) {
        menu.findViewById(item).performClick();
        return AppHost.nextIntent(menu).getComponent().getClassName();
    }

    @Test
    public void theMenuShowsTheMemberAndOpensEachScreen() {
        SideMenuActivity menu = (SideMenuActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), SideMenuActivity.class));
        assertEquals("Yara Hassan", ((TextView) menu.findViewById(R.id.tv_accountName)).getText().toString());
        assertEquals("Example Corp", ((TextView) menu.findViewById(R.id.tv_communteName)).getText().toString());
        // The points count arrives after the menu opens, so the test waits until it reads 0 for
        // this new member instead of asserting at once.
        AppHost.waitFor(() -> "0".contentEquals(((TextView) menu.findViewById(R.id.driven_points_tv)).getText()));
        assertEquals(WalletActivity.class.getName(), opens(menu, R.id.li_paymentLinearLayout));
        assertEquals(RedeemActivity.class.getName(), opens(menu, R.id.tv_redeem));
        assertEquals(ReferFriendsActivity.class.getName(), opens(menu, R.id.refer_friends_btn));
        assertEquals(HowPaymentWorksActivity.class.getName(), opens(menu, R.id.how_payment_works_tv));
        assertEquals(GeneralSettingsActivity.class.getName(), opens(menu, R.id.tv_general_settings));
        assertEquals(CommuteProfileUpdateActivity.class.getName(), opens(menu, R.id.tv_changeAddress));
        // The FAQ entry opens a web address rather than an app screen, so its intent is read
        // straight from the shadow and only its data string compared.
        menu.findViewById(R.id.tv_faqs).performClick();
        assertEquals("https://www.carpool.example/faq_ar.html", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void howPaymentWorksOpensOnTheMembersOwnTabAndSwitches() {
        HowPaymentWorksActivity tips = (HowPaymentWorksActivity) host.start(
                new Intent(RuntimeEnvironment.getApplication(), HowPaymentWorksActivity.class));
        RecyclerView list = tips.findViewById(R.id.content_rv);
        String[] passenger = tips.getResources().getStringArray(R.array.how_payment_works_passenger);
        String[] driver = tips.getResources().getStringArray(R.array.how_payment_works_driver);
        // Only item counts are compared, so the two tabs are told apart only while the passenger
        // and driver arrays differ in length.
        assertEquals(passenger.length, list.getAdapter().getItemCount());
        // Tapping the car-owner tab is expected to swap the list to the driver texts and change
        // the title.
        tips.findViewById(R.id.car_owner_tv).performClick();
        assertEquals(driver.length, list.getAdapter().getItemCount());
        assertEquals(tips.getString(R.string.how_does_raye7fen_pay_you),
                ((TextView) tips.findViewById(R.id.title_tv)).getText().toString());
    }

    private GeneralSettingsActivity openSettings() {
        GeneralSettingsActivity settings = (GeneralSettingsActivity) host.start(
                new Intent(RuntimeEnvironment.getApplication(), GeneralSettingsActivity.class));
        // Switches are used only after this dialog closes, when the loaded settings are on screen.
        AppHost.waitFor(() -> !settings.progressDialog.isShowing());
        return settings;
    }

    @Test
    public void sameGenderHidingThePhoneAndMutingForAMonthAreSavedAndShownAgain() {
        GeneralSettingsActivity settings = openSettings();
        // Turning on same-gender rides asks first; the second action button is the confirm choice,
        // as the cancel test's use of the first button to refuse shows.
        settings.findViewById(R.id.gender_switch).performClick();
        People.shown(ActionDialog.class).findViewById(R.id.second_action_btn).performClick();
        // The locally saved user is polled until the change lands, then the backend record is
        // checked to hold it too.
        AppHost.waitFor(() -> AppPreferences.getInstance(settings).getUser().isSameGender());
        assertTrue(host.backend.userByPhone("01000000011").get("same_gender").getAsBoolean());

        Switch phone = settings.findViewById(R.id.phone_switch);
        Switch notifications = settings.findViewById(R.id.notifications_switch);
        // The phone switch starts off for a new member, so the click below turns it on.
        assertFalse(phone.isChecked());

        phone.performClick();
        People.shown(ActionDialog.class).findViewById(R.id.second_action_btn).performClick();
        // The phone save is let finish before the notifications switch is touched.
        AppHost.waitFor(() -> !settings.progressDialog.isShowing());
        notifications.performClick();
        // Muting goes through a period picker, with one month chosen, before the same confirm
        // dialog appears.
        PeriodPickerDialog picker = People.shown(PeriodPickerDialog.class);
        picker.findViewById(R.id.one_month).performClick();
        picker.findViewById(R.id.ok_btn).performClick();
        People.shown(ActionDialog.class).findViewById(R.id.second_action_btn).performClick();
        // The until-date text fills in only once the mute is saved, which marks the step as done.
        AppHost.waitFor(() -> ((TextView) settings.findViewById(R.id.tv_until_notification)).length() > 0);

        // A second settings screen is opened to show that both choices come back from saved state,
        // not from the first screen's views.
        GeneralSettingsActivity again = openSettings();
        assertTrue(((Switch) again.findViewById(R.id.phone_switch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.notifications_switch)).isChecked());
    }

    @Test
    public void cancellingTheWarningsLeavesTheSettingsOff() {
        GeneralSettingsActivity settings = openSettings();
        Switch phone = settings.findViewById(R.id.phone_switch);
        phone.performClick();
        // Refusing the warning must leave the switch unchecked even though the tap toggled it.
        People.shown(ActionDialog.class).findViewById(R.id.first_action_btn).performClick();
        assertFalse(phone.isChecked());
        Switch notifications = settings.findViewById(R.id.notifications_switch);
        notifications.performClick();
        // Cancelling the period picker likewise leaves notifications off, with no confirm dialog.
        People.shown(PeriodPickerDialog.class).findViewById(R.id.cancel_btn).performClick();
        assertFalse(notifications.isChecked());
        // Reopening settings confirms the refused phone change was never saved.
        assertFalse(openSettings().<Switch>findViewById(R.id.phone_switch).isChecked());
    }

    @Test
    public void loggingOutRestartsTheAppSignedOut() {
        GeneralSettingsActivity settings = openSettings();
        // Logging out is expected to restart from the splash screen.
        settings.findViewById(R.id.tv_logout).performClick();
        assertEquals(SplashActivity.class.getName(), AppHost.nextIntent(settings).getComponent().getClassName());
        // Both the login flag and the stored access token are expected to be cleared from
        // preferences.
        AppPreferences prefs = AppPreferences.getInstance(settings);
        assertFalse(prefs.getBoolean("logged_in", false));
        assertEquals("", prefs.getAccessToken());
    }
}
