/*
 * Robolectric tests for redeeming points through RedeemActivity, with a member who has no driven
 * points. The redeem helper picks a package, goes on to the options, picks the first option,
 * requests, and confirms. It then waits for the confirmation to close and returns the answer
 * dialog that follows.
 */
package com.symerex.raye7fen.ui.feature.wallet.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Redeeming points. */
@RunWith(RobolectricTestRunner.class)
public class RedeemJobsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The test expects this package at list index 1, asking 0 points. Index 0 is expected to
        // fail for lack of driven points.
        host.backend.addRedemptionPackage(0, 0f, "a trial redemption", "cash_delivery", "bank_transfer");
        People.member(host, "01000000003", "mona@example.com");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private RedeemActivity open() {
        return (RedeemActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), RedeemActivity.class));
    }

    /** Picks a package and an option, confirms, and returns the answer's dialog. */
    private static RedeemDialog redeem(RedeemActivity redeem, int pkg) {
        People.pick(redeem, R.id.packages_list, pkg);
        redeem.findViewById(R.id.next_btn).performClick();
        AppHost.waitFor(() -> redeem.findViewById(R.id.request_btn) != null);
        People.pick(redeem, R.id.options_list, 0);
        redeem.findViewById(R.id.request_btn).performClick();
        RedeemDialog confirm = People.shown(RedeemDialog.class);
        confirm.findViewById(R.id.confirm_btn).performClick();
        // Without this wait, the dialog looked up next could still be the confirmation instead of
        // the answer.
        AppHost.waitFor(() -> !confirm.isShowing());
        return People.shown(RedeemDialog.class);
    }

    @Test
    public void withoutDrivenPointsTheRedemptionFailsAndAnAffordableOneIsSent() {
        RedeemActivity redeem = open();
        RedeemDialog failed = redeem(redeem, 0);
        assertEquals(RedeemDialog.DialogType.REDEEM_FAILED, failed.getType());
        assertTrue(People.texts(failed).contains("You don't have enough driven points"));
        failed.findViewById(R.id.confirm_btn).performClick();

        // The second attempt uses a freshly started activity, not the one the failed attempt left
        // open.
        RedeemActivity again = open();
        RedeemDialog done = redeem(again, 1);
        assertEquals("[Your request to redeem 0 points was received, " + redeem.getString(R.string.btn_close) + "]",
                People.texts(done));
        done.findViewById(R.id.confirm_btn).performClick();
        // Closing the success dialog is expected to finish the activity.
        AppHost.waitFor(again::isFinishing);
    }
}
