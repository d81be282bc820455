/*
 * Popup screen shown when a driver has left, built from the driver profile and pickup id in the
 * launching intent. setupContent reads both extras, clears the system notification for that
 * pickup, then fills the message; the cancel button, wired by the view binding, calls gitIt to
 * close it.
 */
package com.symerex.raye7fen.ui.popups;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.base.BaseActivity;

public class DriverLeftPopupActivity extends BaseActivity {

    ImageView iv_gender;

    TextView tv_text;

    UserProfile driver;
    int pickupId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_left_popup;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

        // The intent must carry extras with a serializable UserProfile under "driver"; without
        // extras, getExtras() returns null and this line throws.
        driver = (UserProfile) getIntent().getExtras().getSerializable("driver");
        pickupId = getIntent().getExtras().getInt("pickup_id");

        // This has to come after pickupId is read, because the pickup id is the notification id
        // being cancelled.
        cancelNotification();

        // The message reads "Oops, " followed by first name, space, last name, space and the
        // driver_left_text string.
        tv_text.setText("Oops, " + driver.getFirstName() + " " + driver.getLastName() + " " + getResources().getString(R.string.driver_left_text));
    }



    @Override
    public void onClick(View v) {

    }

    private void cancelNotification() {
        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(pickupId);

        } catch (Exception e) {
            // Failures are only logged, so the popup still shows if the notification cannot be
            // cancelled.
            e.printStackTrace();
        }
    }

    void gitIt() {
        finish();
    }


}
