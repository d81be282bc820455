/*
 * Runs the startup sequence. onCreate shows a full-screen layout and may send the user to the
 * overlay-permission settings. On the first onResume only, it asks the database once for the
 * required version, with a 5-second timeout when online. It then checks Play Services, fetches a
 * device token if none is stored, and navigateNext picks the next screen from stored flags.
 * ConfigListener, TimeoutTask and ConfigCallback call back into this activity's package-private
 * methods to move each step forward.
 */
package com.symerex.raye7fen.ui.feature.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.FirebaseDatabase;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.config.RemoteConfigManager;
import com.symerex.raye7fen.model.DeviceToken;
import com.symerex.raye7fen.network.ApiClient;
import com.symerex.raye7fen.network.ApiService;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.common.DateUtils;
import com.symerex.raye7fen.ui.feature.firstmanonthemoon.FirstManOnTheMoonActivity;
import com.symerex.raye7fen.ui.feature.home.HomeActivity;
import com.symerex.raye7fen.ui.feature.login.LoginWithPhoneActivity;
import com.symerex.raye7fen.ui.feature.login.LoginWithTabActivity;
import com.symerex.raye7fen.ui.feature.onboarding.IntroActivity;

import java.util.Timer;

import retrofit2.Call;

public class SplashActivity extends Activity implements UpdateCallback {
    private final int overlayPermissionRequestCode = 102;
    com.google.firebase.database.FirebaseDatabase database;
    /**
     * Set on the first onResume, so that returning from the overlay settings screen or any later
     * resume does not start the database read and timer a second time.
     */
    private boolean checkStarted;
    private void requestOverlayPermission() {
        // Settings.canDrawOverlays exists only from API 23, and below that nothing is launched.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {

                startActivityForResult(
                        new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + getPackageName())), overlayPermissionRequestCode);
            }
        }
    }

    @Override
    public void closeApp() {
        finish();
    }

    /**
     * Chooses the next screen in this order. If the intro has not been shown, it opens
     * IntroActivity. If the user is logged in, it opens HomeActivity when the first community is
     * visible, else FirstManOnTheMoonActivity. Otherwise, a stored complete user plus a non-empty
     * device token opens LoginWithTabActivity, and anything else opens LoginWithPhoneActivity.
     * Every branch finishes the splash.
     */
    void navigateNext() {
        if (!AppPreferences.getInstance(SplashActivity.this).getBoolean("intro_showed", false)) {
            Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            startActivity(intent);
            finish();
        } else if (AppPreferences.getInstance(SplashActivity.this).getBoolean("logged_in", false)) {
            // Only the first community decides, so the stored user must have at least one, or
            // get(0) throws.
            Intent intent = AppPreferences.getInstance(this).getUser().getCommunities().get(0).isVisible() ? new Intent(SplashActivity.this, HomeActivity.class) : new Intent(SplashActivity.this, FirstManOnTheMoonActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } else {
            if ((AppPreferences.getInstance(SplashActivity.this).getCompleteUser() != null && !AppPreferences.getInstance(SplashActivity.this).getDeviceToken().isEmpty())) {
                startActivity(new Intent(SplashActivity.this, LoginWithTabActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            } else {
                startActivity(new Intent(SplashActivity.this, LoginWithPhoneActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            finish();
        }
    }

    void fetchConfigThenNavigate() {
        // A stored non-empty token skips the request and navigates at once. Otherwise
        // ConfigCallback saves the new token and navigates, even if the request fails.
        if (!AppPreferences.getInstance(SplashActivity.this).getDeviceToken().isEmpty()) {
            navigateNext();
            return;
        }

        ApiService apiService = ApiClient.createApiRetrofit().create(ApiService.class);
        Call<DeviceToken> call = apiService.generateDeviceToken();
        call.enqueue(new ConfigCallback(this));
    }

    void checkPlayServices() {
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            // Any other status shows the resolution dialog with request code 100, and cancelling
            // it finishes the splash without navigating.
            if (status == ConnectionResult.SUCCESS) {
                fetchConfigThenNavigate();
            } else {
                GoogleApiAvailability.getInstance().showErrorDialogFragment(SplashActivity.this, status, 100,
                        d -> finish());
            }
        } catch (Exception e) {
            // Any exception here ends the splash without navigating.
            e.printStackTrace();
            finish();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        requestOverlayPermission();
    }

    protected void onResume() {
        super.onResume();
        if (checkStarted) {
            return;
        }
        checkStarted = true;
        database = FirebaseDatabase.getInstance();
        // A one-element array lets ConfigListener and TimeoutTask share one mutable value. It
        // starts false and turns true on any database answer.
        final boolean[] flags = {false};
        database.getReference().addListenerForSingleValueEvent(new ConfigListener(this, flags));
        // Without an answer from the database within 5 seconds, go on with the Play Services check.
        if (DateUtils.isNetworkAvailable(SplashActivity.this)) {
            Timer timer = new Timer();
            timer.schedule(new TimeoutTask(this, timer, flags), 5000);
        } else {
            // Offline, the check starts at once instead of waiting for the timer.
            checkPlayServices();
        }
        RemoteConfigManager.Companion.getOrCreate(this);
    }

    /**
     * Database child that ConfigListener reads and compares against the installed versionCode.
     */
    final String getVersionKey() {
        return "android-version";
    }

    @Override
    public void openStore() {
        // Opens the store listing with ACTION_VIEW, and unlike closeApp it does not finish the
        // activity.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.symerex.raye7fen")));
    }
}
