/*
 * Location callback for RouteMapFragment: on each result it records the most recent fix on the
 * fragment and moves the driver marker to it, while availability changes only go to the
 * superclass.
 */
package com.symerex.raye7fen.ui.feature.communication.presenter;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {

    final RouteMapFragment owner;

    LocationUpdateCallback(RouteMapFragment fragment) {
        owner = fragment;
    }

    @Override public void onLocationAvailability(LocationAvailability locationAvailability) {
        super.onLocationAvailability(locationAvailability);
    }

    @Override public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // The field is set before updateDriverMarker runs, so the fragment's lastLocation already
        // matches the fix being drawn.
        owner.lastLocation=locationResult.getLastLocation();
        owner.updateDriverMarker(locationResult.getLastLocation());
    }
}
