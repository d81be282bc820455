/*
 * Robolectric tests for WalletActivity, each run against a fresh AppHost whose backend is seeded
 * in setUp and closed in tearDown. openWallet starts the activity and blocks until R.id.group is
 * visible, and later reads of the text views rely on that wait. The tests cover the loaded
 * balance, the promo code dialog with a wrong, a right and a blank code, and a stopped backend.
 */
package com.symerex.raye7fen.ui.feature.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model.wallet.PromoCode;
import com.symerex.raye7fen.model.wallet.PromoCodeRequest;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.popups.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet balance, a promo code. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private AppHost host;
    private People member;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The WELCOME code worth 50 points serves two tests: one redeems it before opening the
        // wallet, the other through the dialog.
        host.backend.addPromoCode("WELCOME", 50);
        member = People.member(host, "01000000001", "sara@example.com");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private WalletActivity openWallet() {
        WalletActivity wallet = (WalletActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        // Tests read the balance views only after this wait, which they take as the sign that the
        // wallet's data has loaded.
        AppHost.waitFor(() -> wallet.findViewById(R.id.group).getVisibility() == View.VISIBLE);
        return wallet;
    }

    private static String text(WalletActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceFromTheBackend() throws Exception {
        // The test relies on this call crediting the WELCOME code before the wallet opens, so the
        // first load already shows 50 free points and 0 bought ones.
        People.api().createPickup(new PromoCodeRequest(new PromoCode("WELCOME"))).execute();
        WalletActivity wallet = openWallet();
        assertEquals("50", text(wallet, R.id.tv_points));
        assertEquals(wallet.getString(R.string.free_points_count, 50), text(wallet, R.id.tv_free_points));
        assertEquals(wallet.getString(R.string.bought_points_count, 0), text(wallet, R.id.tv_bought_points));
        // Only the suffix is checked, because the number in front of the passenger kilometres
        // label is not fixed by this test.
        assertTrue(text(wallet, R.id.tv_passengerKM).endsWith(wallet.getString(R.string.km_as_passenger)));
    }

    @Test
    public void aWrongPromoCodeIsShownInTheDialogAndARightOneAddsItsPoints() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_add_promo_code).performClick();
        // The click adds the dialog later, so the test waits until a fragment exists; get(0) takes
        // the dialog to be the only fragment.
        AppHost.waitFor(() -> !wallet.getSupportFragmentManager().getFragments().isEmpty());
        View dialog = ((Fragment) wallet.getSupportFragmentManager().getFragments().get(0)).requireView();
        EditText code = dialog.findViewById(R.id.promo_code_et);
        TextView error = dialog.findViewById(R.id.error_tv);

        code.setText("NOPE");
        dialog.findViewById(R.id.confirm_btn).performClick();
        AppHost.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("This promo code is not valid", error.getText().toString());
        // The backend still holds 0 points after the rejected code, so an invalid code credits
        // nothing.
        assertEquals(0, host.backend.walletOf(member.id).get("points").getAsInt());

        code.setText("WELCOME");
        dialog.findViewById(R.id.confirm_btn).performClick();
        // The success message is read from the MessageDialog before waiting for the balance text,
        // which updates later to 50.
        assertTrue(People.texts(People.shown(MessageDialog.class)).contains("You got 50 free points"));
        AppHost.waitFor(() -> "50".equals(text(wallet, R.id.tv_points)));
        assertEquals(50, host.backend.walletOf(member.id).get("free_points").getAsInt());
    }

    @Test
    public void withoutTheBackendTheWalletSaysThereIsNoConnection() {
        // The backend stops before the activity starts, so its first load fails. openWallet is not
        // used because it waits for R.id.group, which this test does not expect to appear.
        host.backend.stop();
        WalletActivity wallet = (WalletActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        String offline = wallet.getString(R.string.error_no_connection);
        // Every text under the window's decor view is searched, since the offline message's view
        // is not fixed here.
        AppHost.waitFor(() -> AppHost.texts(wallet.getWindow().getDecorView()).contains(offline));
    }

    @Test
    public void aBlankPromoCodeIsRefusedInTheDialog() {
        WalletActivity wallet = openWallet();
        // This opens the dialog through btn_add_promo, a different view from the tv_add_promo_code
        // used in the other dialog test.
        wallet.findViewById(R.id.btn_add_promo).performClick();
        AppHost.waitFor(() -> !wallet.getSupportFragmentManager().getFragments().isEmpty());
        View dialog = ((Fragment) wallet.getSupportFragmentManager().getFragments().get(0)).requireView();
        ((EditText) dialog.findViewById(R.id.promo_code_et)).setText("   ");
        dialog.findViewById(R.id.confirm_btn).performClick();
        // Three spaces count as blank: the dialog shows its own validation string, and no request
        // result is awaited.
        AppHost.waitFor(() -> dialog.findViewById(R.id.error_tv).getVisibility() == View.VISIBLE);
        assertEquals(wallet.getString(R.string.create_order_validate_promo_code),
                ((TextView) dialog.findViewById(R.id.error_tv)).getText().toString());
    }
}
