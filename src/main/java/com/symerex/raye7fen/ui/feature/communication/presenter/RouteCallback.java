/*
 * Handles the reply to one distance-matrix request made by RouteViewModel.fetchDirections, keeping
 * that request's mode, trip, markers and destination so the reply can be handed back to the view
 * model. In ROUTE mode a usable reply goes to routeResult, and then findNearestPickup runs against
 * the same markers and destination. In DISTANCE mode it goes to distanceResult only.
 */
package com.symerex.raye7fen.ui.feature.communication.presenter;

import com.symerex.raye7fen.common.RouteMode;
import com.symerex.raye7fen.model.distance.DistanceMatrixResponse;
import com.symerex.raye7fen.model.trip.Ride;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RouteCallback implements Callback<DistanceMatrixResponse> {

    final RouteViewModel viewModel;
    final String mode;
    final Ride trip;
    final Map markers;
    final double destLatitude;
    final double destLongitude;

    RouteCallback(RouteViewModel viewModel, String mode, Ride trip, Map markers, double destLatitude, double destLongitude) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.trip = trip;
        this.markers = markers;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
    }

    @Override
    public void onResponse(Call<DistanceMatrixResponse> call, Response<DistanceMatrixResponse> response) {
        // A reply is used only if the HTTP call succeeded, the top-level status is "OK" and the
        // first element of the first row is not "ZERO_RESULTS". Any other reply is dropped and no
        // LiveData changes.
        if (response.isSuccessful() && response.body().getStatus().equals("OK") &&
                !response.body().getRows().get(0).getElements().get(0).getStatus().equals("ZERO_RESULTS")) {
            // A mode other than ROUTE or DISTANCE leaves both results untouched.
            if (mode.equals(RouteMode.ROUTE)) {
                viewModel.routeResult.setValue(response.body());
                viewModel.findNearestPickup(trip, markers,  destLatitude,  destLongitude);
            }else if (mode.equals(RouteMode.DISTANCE)) {
                viewModel.distanceResult.setValue(response.body());
            }
        }
    }

    @Override
    public void onFailure(Call<DistanceMatrixResponse> call, Throwable t) {

    }
}
