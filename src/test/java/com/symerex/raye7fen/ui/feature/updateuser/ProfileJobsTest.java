/*
 * Walks through the profile steps a newcomer takes after signup and the later commute-profile
 * edit. Most tests start from verifiedNewcomer, which signs up, opens the mail link and saves a
 * verified user. Screens are opened through start, buttons are found by their label through tap,
 * and place pickers are answered by pickPlace, which must follow the click that opened the picker.
 * Each test then checks the fields on the backend user and the next screen, and setUp and tearDown
 * give every test its own host.
 */
package com.symerex.raye7fen.ui.feature.updateuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.compat.ui.PlacePicker;
import com.google.gson.JsonObject;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.host.AppHost;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.presenter.ExitConfirmDialog;
import com.symerex.raye7fen.ui.feature.People;
import com.symerex.raye7fen.ui.feature.firstmanonthemoon.FirstManOnTheMoonActivity;
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity;
import com.symerex.raye7fen.ui.feature.updateuser.commuteprofile.CommunteProfileActivity;
import com.symerex.raye7fen.ui.feature.updateuser.commuteprofile.CommuteProfileUpdateActivity;
import com.symerex.raye7fen.ui.feature.updateuser.completesignup.CompleteUserDataActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Complete profile (and its leave popup), commute profile at signup, edit commute profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Phone under which each test's user is stored and later looked up on the backend.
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

    /** Signed up and verified, as the verify-email step leaves a newcomer. */
    private void verifiedNewcomer() throws Exception {
        People.device();
        UserProfile user = People.store(People.signUp(host, PHONE, "sara@example.com"));
        People.openMailLink(host, "sara@example.com");
        // The local copy is marked verified by hand because it was stored before the mail link was
        // opened.
        user.setVerified(true);
        People.prefs().saveUser(user);
    }

    private Activity start(Class<? extends Activity> screen) {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Waits for a view showing the given string resource, then clicks it; buttons here are matched
     * by label rather than by id.
     */
    private static void tap(Activity screen, int text) {
        AppHost.waitFor(() -> People.view(screen.getWindow().getDecorView(), text) != null);
        People.view(screen.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Answers the most recent start-for-result with a picked place, consuming that request, so it
     * must run right after the click that opened the picker.
     */
    private static void pickPlace(Activity screen, String name, double lat, double lng) {
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, PlacePicker.resultFor(name, new LatLng(lat, lng)));
    }

    @Test
    public void aNewcomerGivesNamesHomeAndWorkThenSeesTheSavings() throws Exception {
        verifiedNewcomer();
        Activity complete = start(CompleteUserDataActivity.class);
        // Fields are found by their label text, after waiting for the first step to be on screen.
        AppHost.waitFor(() -> People.view(complete.getWindow().getDecorView(), R.string.binding_first_name) != null);
        ((EditText) People.view(complete.getWindow().getDecorView(), R.string.binding_first_name)).setText("Sara");
        ((EditText) People.view(complete.getWindow().getDecorView(), R.string.binding_last_name)).setText("Adel");
        tap(complete, R.string.binding_female);
        tap(complete, R.string.btn_next);

        AppHost.waitFor(() -> complete.findViewById(R.id.tv_place) != null);
        // Home is picked first through tv_place, then work on the next step through tv_openPlace.
        complete.findViewById(R.id.tv_place).performClick();
        pickPlace(complete, "Maadi", 29.96, 31.25);
        complete.findViewById(R.id.btn_continue).performClick();
        AppHost.waitFor(() -> complete.findViewById(R.id.tv_openPlace) != null);
        complete.findViewById(R.id.tv_openPlace).performClick();
        pickPlace(complete, "Smart Village", 30.07, 31.02);
        tap(complete, R.string.btn_next);

        // The savings page is waited for before the backend record is read, so the saves have
        // happened.
        AppHost.waitFor(() -> complete.findViewById(R.id.btn_aweSome) != null);
        JsonObject user = host.backend.userByPhone(PHONE);
        assertEquals("Sara", user.get("first_name").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("Maadi", user.get("home_area").getAsString());
        assertEquals("Smart Village", user.get("work_area").getAsString());
        // 25 km: 25 EGP a ride, three riders both ways on 260 days; 64% below a 70.25 EGP taxi.
        assertEquals("You can earn up to 39000 EGP a year.", ((TextView) complete.findViewById(R.id.yearly_revenue)).getText().toString());
        // Worked: 25 × 3 riders × 2 ways × 260 days = 39000 above; 25 / 70.25 ≈ 0.356, and 1 −
        // 0.356 rounds to 64%.
        assertEquals("That is 64% cheaper than a taxi.", ((TextView) complete.findViewById(R.id.price_comparison)).getText().toString());
        complete.findViewById(R.id.btn_aweSome).performClick();
        assertEquals(CommunteProfileActivity.class.getName(), AppHost.nextIntent(complete).getComponent().getClassName());
    }

    @Test
    public void backOnTheProfileStepsAsksBeforeGoingBackToPhoneLogin() throws Exception {
        verifiedNewcomer();
        Activity complete = start(CompleteUserDataActivity.class);
        // Back on the first profile step is expected to show the exit confirm popup, and yes
        // returns to phone login.
        complete.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ExitConfirmDialog);
        confirm.findViewById(R.id.btn_yes).performClick();
        assertEquals(LoginWithPhoneActivity.class.getName(), AppHost.nextIntent(complete).getComponent().getClassName());
    }

    @Test
    public void aNewcomerChoosesRideTypeTimesAndPhotoThenWaitsForColleagues() throws Exception {
        verifiedNewcomer();
        // The commute steps assume the profile step has already been done.
        People.completeProfile(false);
        // Camera and storage are granted up front so the photo step opens the chooser without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity commute = start(CommunteProfileActivity.class);
        tap(commute, R.string.binding_role_passenger);
        tap(commute, R.string.share_ride);

        AppHost.waitFor(() -> commute.findViewById(R.id.sb_arrivingTime) != null);
        ((SeekBar) commute.findViewById(R.id.sb_arrivingTime)).setProgress(5);
        ((SeekBar) commute.findViewById(R.id.sb_leavingTime)).setProgress(8);
        commute.findViewById(R.id.btn_next).performClick();

        AppHost.waitFor(() -> commute.findViewById(R.id.iv_chooseImage) != null);
        commute.findViewById(R.id.iv_chooseImage).performClick();
        ShadowActivity shadow = shadowOf(commute);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The chooser is answered with an 8 by 6 bitmap in the data extra, after which the screen
        // starts the cropper for result.
        shadow.receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        Intent cropping = shadow.getNextStartedActivityForResult().intent;
        // The crop screen is built from the intent the commute screen sent, its ok button is
        // pressed, and its result is handed back to the commute screen.
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        People.view(crop.getWindow().getDecorView(), android.R.string.ok).performClick();
        shadow.receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Both results were delivered by hand, so the plain started queue is drained before next
        // is tapped and nextIntent reads the new screen.
        while (shadow.getNextStartedActivity() != null) {
            // the chooser and the crop screen, answered above
        }
        commute.findViewById(R.id.btn_next).performClick();

        Intent next = AppHost.nextIntent(commute);
        assertEquals(FirstManOnTheMoonActivity.class.getName(), next.getComponent().getClassName());
        // One user on the wait screen, since only this newcomer is in the community.
        assertEquals(1, next.getIntExtra("numOfUsers", 0));
        JsonObject user = host.backend.userByPhone(PHONE);
        assertEquals("passenger_only", user.get("commute_type").getAsString());
        assertEquals("08:30", user.get("work_arrival_time").getAsString());
        assertEquals("17:00", user.get("work_departure_time").getAsString());
        // The uploaded photo is only checked to have an images path.
        assertTrue(user.get("personal_image").getAsString().contains("/images/"));
    }

    @Test
    public void aMemberEditsTimesPlacesAndRideType() throws Exception {
        // A fully signed-up member opens the edit screen, skipping the newcomer steps.
        People.signedUpUser(host, PHONE, "sara@example.com");
        Activity edit = start(CommuteProfileUpdateActivity.class);
        AppHost.waitFor(() -> edit.findViewById(R.id.sb_arrivingTime) != null);
        ((SeekBar) edit.findViewById(R.id.sb_arrivingTime)).setProgress(6);
        tap(edit, R.string.btn_save_update);

        AppHost.waitFor(() -> edit.findViewById(R.id.iv_home_map) != null);
        edit.findViewById(R.id.iv_home_map).performClick();
        pickPlace(edit, "Nasr City", 30.05, 31.34);
        edit.findViewById(R.id.btn_nxt).performClick();

        tap(edit, R.string.binding_role_driver);
        tap(edit, R.string.update);
        // The screen finishing after update shows the save went through before the backend is
        // read.
        AppHost.waitFor(edit::isFinishing);
        JsonObject user = host.backend.userByPhone(PHONE);
        assertEquals("09:00", user.get("work_arrival_time").getAsString());
        assertEquals("Nasr City", user.get("home_area").getAsString());
        assertEquals("driver_only", user.get("commute_type").getAsString());
    }
}
