/*
 * Popup screen shown when a passenger leaves a trip. setupContent reads the trip and passenger
 * profile from the intent, clears the trip's notification, then sets a gender icon and a message
 * with the passenger's name. The add-passenger button, wired by the view binding, hands the trip
 * to the matched-passengers screen.
 */
package com.symerex.raye7fen.ui.popups;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.raye7fen.R;
import com.symerex.raye7fen.model.schedule.Trip;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.ui.feature.base.BaseActivity;
import com.symerex.raye7fen.ui.feature.matchedpassengers.MatchedPassengersActivity;

public class PassengerLeftPopupActivity extends BaseActivity {

    ImageView iv_gender;

    TextView tv_text;


    int maleIconRes = R.drawable.ic_man;
    int femaleIconRes = R.drawable.ic_woman;
    Trip trip;
    UserProfile passenger;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_left_popup;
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


        trip = (Trip) getIntent().getSerializableExtra("trip");
        passenger = (UserProfile) getIntent().getExtras().getSerializable("passenger");

        // This must run after trip is assigned, because the notification id is trip.getId(); a
        // null trip is caught inside and only logged.
        cancelNotification();

        // Only the exact string "male" selects the male icon, so "Male" or any other value gets
        // the female icon, and a null gender throws here.
        if (passenger.getGender().equals("male")) {
            iv_gender.setImageResource(maleIconRes);
        } else {
            iv_gender.setImageResource(femaleIconRes);
        }

        // This prefixes the text already in the layout: with first name "A", last name "B" and
        // layout text "left", the view shows "Oops, A B left".
        tv_text.setText("Oops, " + passenger.getFirstName() + " " + passenger.getLastName() + " " + tv_text.getText());

    }

    /**
     * The trip is passed on so the next screen can show matches for it; finish removes the popup,
     * so Back does not return to it.
     */
    void addPassengers() {

        Intent intent = new Intent(PassengerLeftPopupActivity.this, MatchedPassengersActivity.class);
        intent.putExtra("trip", trip);
        startActivity(intent);
        finish();
    }

    private void cancelNotification() {
        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(trip.getId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
