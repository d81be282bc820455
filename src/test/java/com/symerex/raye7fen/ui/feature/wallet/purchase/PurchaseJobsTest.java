/*
 * Robolectric tests for buying points. The flow starts at WalletActivity, moves to
 * PurchaseActivity, and for card payments goes through the PayActivity screen. chooseFirstPackage
 * walks from the wallet's purchase button to the options step with package 0 chosen. payWith picks
 * an option index and confirms it in the PurchaseDialog; the tests use index 0 for card and 1 for
 * cash collection. answerPayment plays the platform's part: it captures the intent the purchase
 * started, runs PayActivity with it, and feeds that screen's result back to the purchase.
 */
package com.symerex.raye7fen.ui.feature.wallet.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.obremex.acceptsdk.PayActivity;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Buying points by cash collection, by card through the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    private AppHost host;
    private People member;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        member = People.member(host, "01000000002", "omar@example.com");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** From the wallet's purchase button to the confirmation of the first package paid by this option. */
    private PurchaseActivity chooseFirstPackage() {
        WalletActivity wallet = (WalletActivity) host.start(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        wallet.findViewById(R.id.btn_purchase).performClick();
        // host.next(wallet) supplies the activity that the wallet's purchase click started.
        PurchaseActivity purchase = (PurchaseActivity) host.next(wallet);
        People.pick(purchase, R.id.packages_list, 0);
        purchase.findViewById(R.id.next_btn).performClick();
        // options_list appears only after next_btn, so its presence marks the second step.
        AppHost.waitFor(() -> purchase.findViewById(R.id.options_list) != null);
        return purchase;
    }

    private static void payWith(PurchaseActivity purchase, int option) {
        People.pick(purchase, R.id.options_list, option);
        purchase.findViewById(R.id.next_btn).performClick();
        // The confirmation dialog is expected to be showing right after next_btn, with no wait in
        // between.
        People.shown(PurchaseDialog.class).findViewById(R.id.confirm_btn).performClick();
    }

    @Test
    public void cashCollectionOrdersThePackageAndTheFlowCloses() {
        PurchaseActivity purchase = chooseFirstPackage();
        payWith(purchase, 1);
        PurchaseDialog message = People.shown(PurchaseDialog.class);
        // The dialog's texts must be exactly the cash collection message followed by the done
        // label, in list form "[message, done]".
        assertEquals("[" + purchase.getString(R.string.purchase_cs_message) + ", "
                + purchase.getString(R.string.done) + "]", People.texts(message));
        // The order is the backend's first recorded purchase: package 0 is worth 100 points.
        JsonObject order = host.backend.purchases().get(0);
        assertEquals("cash_collection", order.get("method").getAsString());
        assertEquals(100, order.get("points").getAsInt());
        message.findViewById(R.id.confirm_btn).performClick();
        // Confirming the final dialog ends the flow, so the test waits until the purchase activity
        // is finishing.
        AppHost.waitFor(purchase::isFinishing);
    }

    /** Runs the payment screen the fragment started and hands its answer back, as the platform would. */
    private static Intent answerPayment(PurchaseActivity purchase) {
        // A one-element array lets the lambda keep the intent. getNextStartedActivity takes the
        // intent off Robolectric's queue, so it must be stored on the poll that finds it.
        Intent[] pay = new Intent[1];
        AppHost.waitFor(() -> (pay[0] = shadowOf(purchase).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // setup() takes the payment screen through create, start and resume, and the result it
        // sets is then read from its shadow.
        Activity screen = Robolectric.buildActivity(PayActivity.class, pay[0]).setup().get();
        ShadowActivity answer = shadowOf(screen);
        // receiveResult matches pay[0] against the purchase's started activities to find the
        // request code, then calls its onActivityResult.
        shadowOf(purchase).receiveResult(pay[0], answer.getResultCode(), answer.getResultIntent());
        return pay[0];
    }

    @Test
    public void anUnpaidCardPaymentStaysUnpaidAndAPaidOneIsCredited() {
        PurchaseActivity purchase = chooseFirstPackage();
        // No next result is queued for this first card payment; the test expects a cancelled
        // transaction and no bought points.
        payWith(purchase, 0);
        answerPayment(purchase);
        PurchaseDialog failed = People.shown(PurchaseDialog.class);
        assertTrue(People.texts(failed).contains(purchase.getString(R.string.you_cancelled_the_transaction)));
        assertEquals(0, host.backend.walletOf(member.id).get("bought_points").getAsInt());
        failed.findViewById(R.id.confirm_btn).performClick();

        Bundle approved = new Bundle();
        approved.putString("data.message", "Approved");
        // The test relies on result code 6 with an Approved message being credited as a paid
        // purchase.
        PayActivity.setNextResult(6, approved);
        payWith(purchase, 0);
        answerPayment(purchase);
        PurchaseDialog done = People.shown(PurchaseDialog.class);
        assertTrue(People.texts(done).contains(purchase.getString(R.string.congratulations_your_points_are_updated_successfully)));
        assertEquals(100, host.backend.walletOf(member.id).get("bought_points").getAsInt());
        // One approved package adds 100 to both bought and total points, and the cancelled attempt
        // before it adds nothing.
        assertEquals(100, host.backend.walletOf(member.id).get("points").getAsInt());
    }

    @Test
    public void aCardSavedWithAPaymentIsOfferedForTheNextOne() {
        PurchaseActivity purchase = chooseFirstPackage();
        Bundle saved = new Bundle();
        saved.putString("token", "tok-1");
        saved.putString("masked_pan", "xxxx-4242");
        saved.putString("card_subtype", "Visa");
        // Result code 8 carries a saved card's token, masked number and subtype; the test expects
        // the purchase to be credited and the card kept.
        PayActivity.setNextResult(8, saved);
        payWith(purchase, 0);
        Intent first = answerPayment(purchase);
        // The first payment asks the screen to save the card by default.
        assertTrue(first.getBooleanExtra("save_card_default", false));
        People.shown(PurchaseDialog.class);
        AppHost.waitFor(() -> host.backend.walletOf(member.id).get("bought_points").getAsInt() == 100);

        People.shown(PurchaseDialog.class).findViewById(R.id.confirm_btn).performClick();
        // A new pass through chooseFirstPackage starts from a new wallet, so the saved card must
        // come from stored state, not from the closed activity.
        PurchaseActivity again = chooseFirstPackage();
        payWith(again, 0);
        Intent second = answerPayment(again);
        assertEquals("tok-1", second.getStringExtra("token"));
        // The saved number returns under masked_pan_number, not the masked_pan key the result
        // bundle used.
        assertEquals("xxxx-4242", second.getStringExtra("masked_pan_number"));
    }
}
