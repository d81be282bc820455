package com.symerex.raye7fen.ui.feature.home;

import android.widget.TextView;

import com.symerex.raye7fen.model.pickup.Driver;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.model.request.DayStatus;
import com.symerex.raye7fen.model.schedule.Trip;

import java.util.Calendar;

/**
 * HomeDialogs can show a FeedbackSheet only when the implementer is also a Fragment or an
 * AppCompatActivity.
 */
public interface HomeCallbacks {
    /**
     * Same signature as Refreshable.reload(), so a class implementing both needs only one method.
     */
    void reload();
    void onInvitationChanged(int type,Driver d);
    void onAlertChanged(int type,DayStatus status);
    void onPickupSelected(PickupDetails pickupDetails);
    void bindPickupView(PickupDetails pickupDetails,TextView txtShow);
    void onTripSelected(Trip trip);
    void onTripPassengerSelected(Trip trip,int position);
    void onTimeSelected(String type, int la, int lo);
    void onPeriodSelected(String d, Trip.TripPeriod period);
    void onDateSelected(Calendar c);
    void onPickupRemoved(PickupDetails pickupDetails);
    void onTripEdited(Trip trip);
    void onPeriodChanged(String d,Trip.TripPeriod period);
    void onPickupCancelled(PickupDetails pickupDetails);
    void onTripCancelled(Trip trip);
    void onPickupAccepted(PickupDetails pickupDetails);
    void onTripAccepted(Trip trip);
    void onPickupDeleted(PickupDetails pickupDetails);
    void onTripStarted(Trip trip);
    void onNoteChanged(String note);
    void onTripFinished(Trip trip);

}
