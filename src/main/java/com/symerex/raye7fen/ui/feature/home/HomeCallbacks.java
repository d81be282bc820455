/*
 * Declares the home screen's event callbacks as default methods, and each non-empty default
 * forwards to a static method of HomeDialogs, passing the implementing object itself as the first
 * argument. An implementer gets this routing without overriding anything, and it can override a
 * single callback to replace its routing. The defaults for onPickupCancelled and onTripFinished
 * have empty bodies, so they do nothing unless overridden.
 */
package com.symerex.raye7fen.ui.feature.home;

import android.widget.TextView;

import com.symerex.raye7fen.model.pickup.Driver;
import com.symerex.raye7fen.model.pickup.PickupDetails;
import com.symerex.raye7fen.model.request.DayStatus;
import com.symerex.raye7fen.model.schedule.Trip;

import java.util.Calendar;

public interface HomeCallbacks {
    /**
     * Calls HomeDialogs.refreshHome rather than a method named reload.
     */
    default void reload() { HomeDialogs.refreshHome(this); }
    default void onInvitationChanged(int type,Driver d) { HomeDialogs.onInvitationChanged(this, type, d); }
    default void onAlertChanged(int type,DayStatus status) { HomeDialogs.onAlertChanged(this, type, status); }
    default void onPickupSelected(PickupDetails pickupDetails) { HomeDialogs.onPickupSelected(this, pickupDetails); }
    default void bindPickupView(PickupDetails pickupDetails,TextView txtShow) { HomeDialogs.bindPickupView(this, pickupDetails, txtShow); }
    default void onTripSelected(Trip trip) { HomeDialogs.onTripSelected(this, trip); }
    default void onTripPassengerSelected(Trip trip,int position) { HomeDialogs.onTripPassengerSelected(this, trip, position); }
    /**
     * The arguments type, la and lo arrive in HomeDialogs.onTimeSelected as day, hour and minute,
     * in that order.
     */
    default void onTimeSelected(String type, int la, int lo) { HomeDialogs.onTimeSelected(this, type, la, lo); }
    default void onPeriodSelected(String d, Trip.TripPeriod period) { HomeDialogs.onPeriodSelected(this, d, period); }
    default void onDateSelected(Calendar c) { HomeDialogs.onDateSelected(this, c); }
    default void onPickupRemoved(PickupDetails pickupDetails) { HomeDialogs.onPickupRemoved(this, pickupDetails); }
    default void onTripEdited(Trip trip) { HomeDialogs.onTripEdited(this, trip); }
    default void onPeriodChanged(String d,Trip.TripPeriod period) { HomeDialogs.onPeriodChanged(this, d, period); }
    /**
     * This default does nothing, while onTripCancelled does route to HomeDialogs.
     */
    default void onPickupCancelled(PickupDetails pickupDetails) { }
    default void onTripCancelled(Trip trip) { HomeDialogs.onTripCancelled(this, trip); }
    default void onPickupAccepted(PickupDetails pickupDetails) { HomeDialogs.onPickupAccepted(this, pickupDetails); }
    default void onTripAccepted(Trip trip) { HomeDialogs.onTripAccepted(this, trip); }
    default void onPickupDeleted(PickupDetails pickupDetails) { HomeDialogs.onPickupDeleted(this, pickupDetails); }
    default void onTripStarted(Trip trip) { HomeDialogs.onTripStarted(this, trip); }
    /**
     * The note goes to HomeDialogs.onTextEntered, whose name differs from this callback's.
     */
    default void onNoteChanged(String note) { HomeDialogs.onTextEntered(this, note); }
    default void onTripFinished(Trip trip) { }

}
