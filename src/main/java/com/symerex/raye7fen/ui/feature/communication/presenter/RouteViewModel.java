/*
 * Serves the route map screen. It holds the LiveData filled by distance-matrix replies, a popup
 * menu built from the communication_base layout, and issue reporting. fetchDirections sends a
 * request whose RouteCallback writes routeResult or distanceResult depending on the mode. In ROUTE
 * mode findNearestPickup then puts into distanceText the name of a passenger whose marker lies
 * within 0.1 km of that request's destination.
 */
package com.symerex.raye7fen.ui.feature.communication.presenter;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.Marker;
import com.instabug.library.Instabug;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.binding.CommunicationBaseBinding;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.common.DateUtils;
import com.symerex.raye7fen.model.distance.DistanceMatrixResponse;
import com.symerex.raye7fen.model.trip.Ride;
import com.symerex.raye7fen.network.ApiService;
import com.symerex.raye7fen.network.MapsApiClient;

import java.text.DecimalFormat;
import java.util.Map;

public class RouteViewModel extends AndroidViewModel {

    /**
     * Written by RouteCallback for ROUTE-mode replies. No reads appear in this class.
     */
    MutableLiveData<DistanceMatrixResponse> routeResult = new MutableLiveData<>();
    MutableLiveData<DistanceMatrixResponse> distanceResult = new MutableLiveData<>();
    /**
     * Set to "first last" of a passenger found near a ROUTE destination, and left unchanged when
     * none is found.
     */
    MutableLiveData<String> distanceText = new MutableLiveData<>();

    /**
     * Built once, in the constructor, from a layout whose presenter is this view model.
     */
    private final PopupWindow popup;


    public RouteViewModel(Application application) {
        super(application);
        popup = new PopupWindow(createPopupView(),ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public View createPopupView() {
        CommunicationBaseBinding binding = DataBindingUtil
                .inflate((LayoutInflater) getApplication().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.communication_base,
                        null,
                        false);

        View view = binding.getRoot();
        binding.setPresenter(this);
        return view;
    }

    /**
     * Identifies the reporter by "first last" name and email from the stored user, opens the issue
     * reporter, then closes the popup.
     */
    public void reportIssue() {

        Instabug.identifyUser(AppPreferences.getInstance(
                getApplication()).getUser().getFirstName()+" "+AppPreferences.getInstance(
                getApplication()).getUser().getLastName(),
                AppPreferences.getInstance(
                getApplication()).getUser().getEmail());

        Instabug.invoke();
        popup.dismiss();
    }


    /**
     * Shows the popup in the end-top corner of v's window, offset by 45 dp and 56 dp converted to
     * pixels. The background and outside-touch settings let a tap outside close it.
     */
    public void showPopup(View v) {
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(true);
        popup.showAtLocation(v, Gravity.END | Gravity.TOP, (int) DateUtils.dpToPx(45), (int) DateUtils.dpToPx(56));
    }

    /**
     * Origin and destination are sent as "lat,lng" strings built by concatenating doubles, for
     * example "30.05,31.2", with imperial units. The reply is handled by a new RouteCallback that
     * keeps the mode, trip, markers and destination.
     */
    public void fetchDirections(Ride trip, Map<Integer, Marker> markers, double sourceLat, double srcLon, double destLat, double destLon, String mode) {
        MapsApiClient.createMapsRetrofit().create(ApiService.class)
                .getDistanceMatrix("imperial",
                        sourceLat+","+srcLon,destLat+","+destLon,getApplication().getString(R.string.google_maps_key)).enqueue(new RouteCallback(this, mode, trip, markers, destLat, destLon));
    }

    /**
     * Walks the markers and stops at the first one within 0.1 km of the given destination, whether
     * or not it belongs to a passenger. HashMap order decides which marker that is. distanceText
     * changes only if that marker's key matches a pickup's passenger.
     */
    void findNearestPickup(Ride trip, Map markers, double destLatitude, double destLongitude) {
        double distance;

        DecimalFormat df = new DecimalFormat(".###");

        for (Map.Entry<Integer,Marker> entry : ((Map<Integer,Marker>) markers).entrySet()){

         distance = distanceKm(destLatitude, destLongitude, entry.getValue().getPosition().latitude
                    , entry.getValue().getPosition().longitude);

         if (distance < 0.1){
              for (int i = 0; i< trip.getPickups().size(); i++)
                  if (entry.getKey() == trip.getPickups().get(i).getPassenger().getUserId()){
                distanceText.setValue(trip.getPickups().get(i).getPassenger().getFirstName()+" "+ trip.getPickups().get(i).getPassenger().getLastName());
                 }
            break;
         }
        }
    }



    /**
     * Haversine great-circle distance in kilometres on a sphere of radius 6371 km. Example: (30.0,
     * 31.0) to (30.0009, 31.0) gives about 1.5708e-5 rad, times 6371, or about 0.1001 km, just
     * outside the 0.1 km limit above.
     */
    private double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        final int R = 6371; // Radius of the earth

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(latDistance / 2), 2) + Math.pow(Math.sin(lonDistance / 2), 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c;
        return distance;
    }

}
