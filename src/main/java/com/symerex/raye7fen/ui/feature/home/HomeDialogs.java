/*
 * Holds the static handlers behind HomeCallbacks, each taking the calling HomeCallbacks as its
 * first argument. Only showPickupDialog and showTripDialog have bodies: they pack an id and a list
 * of first names into a Bundle and show a FeedbackSheet with it. onPickupDeleted reaches the first
 * of these and onTripCancelled reaches the second, while every other handler has an empty body.
 * The sheet needs a fragment manager, so it is shown only when the HomeCallbacks is also a
 * Fragment or an AppCompatActivity.
 */
package com.symerex.raye7fen.ui.feature.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.symerex.raye7fen.model.pickup.Driver;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.model.request.DayStatus;
import com.symerex.raye7fen.model.schedule.Trip;
import com.symerex.raye7fen.ui.feature.home.dialog.FeedbackSheet;

import java.util.ArrayList;
import java.util.Calendar;

public final class HomeDialogs {

    public static void refreshHome(HomeCallbacks home) {
    }

    public static void onInvitationChanged(HomeCallbacks home, int id, Driver d) {
    }

    public static void onAlertChanged(HomeCallbacks home, int id, DayStatus status) {
    }

    /**
     * Puts the pickup id under "pickupId" and a one-element "names" list holding the driver's
     * first name. Both details and details.getDriver() must be non-null, or a NullPointerException
     * is thrown before any sheet is made.
     */
    public static void showPickupDialog(HomeCallbacks home, PickupDetails details) {
        Bundle bundle = new Bundle();
        bundle.putInt("pickupId", details.getId());
        ArrayList<String> ar = new ArrayList<>();
        ar.add(details.getDriver().getFirstName());
        bundle.putStringArrayList("names", ar);
        FeedbackSheet sheet = new FeedbackSheet();
        sheet.setArguments(bundle);
        // Fragment is checked before AppCompatActivity. If home is neither, the sheet is built but
        // never shown, and no error is raised.
        if (home instanceof androidx.fragment.app.Fragment)
            sheet.show(((androidx.fragment.app.Fragment) home).getFragmentManager(), sheet.getTag());
        else if (home instanceof AppCompatActivity)
            sheet.show(((AppCompatActivity) home).getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Same as showPickupDialog but keyed "tripId", with one name per passenger in list order. For
     * example, three passengers give a three-name list, and no passengers give an empty list.
     */
    public static void showTripDialog(HomeCallbacks home, Trip trip) {
        Bundle bundle = new Bundle();
        bundle.putInt("tripId", trip.getId());
        ArrayList<String> ar = new ArrayList<>();
        // getPassengers() is called on each pass, so the list must not change size while the loop
        // runs.
        for (int i = 0; i < trip.getPassengers().size(); i++)
            ar.add(trip.getPassengers().get(i).getFirstName());
        bundle.putStringArrayList("names", ar);
        FeedbackSheet sheet = new FeedbackSheet();
        sheet.setArguments(bundle);
        if (home instanceof androidx.fragment.app.Fragment)
            sheet.show(((androidx.fragment.app.Fragment) home).getFragmentManager(), sheet.getTag());
        else if (home instanceof AppCompatActivity)
            sheet.show(((AppCompatActivity) home).getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Cancelling a trip shows the feedback sheet for that trip's passengers.
     */
    public static void onTripCancelled(HomeCallbacks home, Trip trip) {
        showTripDialog(home, trip);
    }

    public static void onPickupSelected(HomeCallbacks home, PickupDetails pickupDetails) {
    }

    public static void bindPickupView(HomeCallbacks home, PickupDetails details, TextView txtStatus) {
    }

    public static void onTripSelected(HomeCallbacks home, Trip trip) {
    }

    public static void onTripPassengerSelected(HomeCallbacks home, Trip trip, int position) {
    }

    public static void onTextEntered(HomeCallbacks home, String text) {
    }

    public static void onTimeSelected(HomeCallbacks home, String day, int hour, int minute) {
    }

    public static void onPeriodSelected(HomeCallbacks home, String day, Trip.TripPeriod period) {
    }

    public static void onDateSelected(HomeCallbacks home, Calendar c) {
    }

    public static void onPickupRemoved(HomeCallbacks home, PickupDetails pickupDetails) {
    }

    public static void onTripEdited(HomeCallbacks home, Trip trip) {
    }

    public static void onPeriodChanged(HomeCallbacks home, String d, Trip.TripPeriod period) {
    }

    public static void onTripAccepted(HomeCallbacks home, Trip trip) {
    }

    public static void onPickupAccepted(HomeCallbacks home, PickupDetails pickupDetails) {
    }

    /**
     * Deleting a pickup shows the feedback sheet naming that pickup's driver.
     */
    public static void onPickupDeleted(HomeCallbacks home, PickupDetails pickupDetails) {
        showPickupDialog(home, pickupDetails);
    }

    public static void onTripStarted(HomeCallbacks home, Trip trip) {
    }
}
