/*
 * Handles the device-token request that SplashActivity starts. On a successful response it stores
 * the returned token in AppPreferences. Whatever the outcome, whether success, an error status or
 * a network failure, it hands control back to the activity's navigateNext.
 */
package com.symerex.raye7fen.ui.feature.splash;

import com.symerex.raye7fen.model.DeviceToken;
import com.symerex.raye7fen.common.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfigCallback implements Callback<DeviceToken> {
    final SplashActivity activity;

    ConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<DeviceToken> call, Throwable th) {
        this.activity.navigateNext();
    }

    @Override
    public void onResponse(Call<DeviceToken> call, Response<DeviceToken> response) {
        if (response.isSuccessful()) {
            DeviceToken data = response.body();
            AppPreferences.getInstance(this.activity).setDeviceToken(data.getDeviceToken());
        }
        this.activity.navigateNext();
    }
}
