/*
 * Shows one ride on a map: markers for the origin, the destination, each pickup's passenger and
 * the driver, with the camera fitted to the stops still ahead. The ride comes from the
 * activity-scoped CommunicationViewModel once the map is ready, and drawRoute then loads profile
 * images through Glide into MarkerTarget, which places each marker, refits the camera and asks
 * RouteViewModel for route and distance data. The Firebase "pickups" node fills pickedUp, and one
 * listener per user node is kept in the paired lists watchedRefs/watchedListeners, detached in
 * onPause and attached again in onResume. Separately, the GoogleApiClient connection leads to a
 * permission check, then location updates and a location-settings check.
 */
package com.symerex.raye7fen.ui.feature.communication.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.symerex.raye7fen.R;
import com.symerex.raye7fen.binding.FabBinding;
import com.symerex.raye7fen.common.AppPreferences;
import com.symerex.raye7fen.common.DateUtils;
import com.symerex.raye7fen.common.RouteMode;
import com.symerex.raye7fen.matching.Destination;
import com.symerex.raye7fen.matching.Origin;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.model.trip.Ride;
import com.symerex.raye7fen.ui.feature.communication.CommunicationViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteMapFragment extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>, ValueEventListener {

    private SupportMapFragment mapFragment;
    private GoogleMap map;
    Context context;

    FabBinding binding;
    private CommunicationViewModel tripViewModel;
    private RouteViewModel routeViewModel;
    AppPreferences session;
    Ride trip;
    FloatingActionButton fab;
    DatabaseReference pickupsRef;
    Location lastLocation = null;
    boolean isTrip;
    boolean morningTrip;
    private GoogleApiClient apiClient;
    com.google.android.gms.location.LocationCallback locationCallback;
    private LocationRequest locationRequest;
    int tripId;
    /**
     * Keyed by the pickups node's child keys parsed as int. A value is false when the child has no
     * "picked" flag. A pickup with no entry at all counts as still to be collected.
     */
    private HashMap<Integer, Boolean> pickedUp = new HashMap<>();
    /**
     * Keyed by user id (a passenger's or the driver's) and filled only when a MarkerTarget load
     * ends. drawRoute empties it, so a missing key means that marker has not loaded yet.
     */
    Map<Integer, Marker> markers = new HashMap<>();
    /**
     * Index i here pairs with index i of watchedListeners, so both lists must always be changed
     * together.
     */
    private List<DatabaseReference> watchedRefs = new ArrayList<>();
    private List<ValueEventListener> watchedListeners = new ArrayList<>();

    /**
     * Only detaches the listeners. The lists are kept so that onResume can attach the same pairs
     * again.
     */
    private void removeUserListeners() {
        for (int i = 0; i < watchedRefs.size(); i++)
            watchedRefs.get(i).removeEventListener(watchedListeners.get(i));
    }


    private void registerBus() {
        DateUtils.register(this);
    }

    /**
     * Builds a GoogleAPIClient. Uses the addApi() method to request the LocationServices API.
     */
    private void setupMap() {
        // Reuses the existing map fragment, so a second call does not replace the one already
        // holding the map.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.map, mapFragment);
        transaction.commit();
        // The map arrives later in onMapReady, which is where the ride is first observed.
        mapFragment.getMapAsync(this);


        // The client is only built here. It is connected by drawRoute, by onResume once pickupsRef
        // exists, and after a settings resolution in onActivityResult.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
        initLocationCallback();

    }

    private void initLocationCallback() {
        locationCallback = new LocationUpdateCallback(this);
    }

    /**
     * Builds a directions URL from the ride's source to its destination and opens it with an
     * explicit activity. Waypoints are the pending pickups in list order, and only those whose
     * marker has loaded. Example: two pending pickups with markers at 30.1,31.2 and 30.3,31.4 give
     * "&waypoints=30.1,31.2|30.3,31.4". With none, the waypoints parameter is left empty.
     */
    public void openDirections() {
        if (trip == null)
            return;

        StringBuilder mapUrl = new StringBuilder();
        mapUrl.append("https://www.google.com/maps/dir/?api=1");

        mapUrl.append("&origin=");
        mapUrl.append(trip.getSource().getLatitude());
        mapUrl.append(",");
        mapUrl.append(trip.getSource().getLongitude());

        mapUrl.append("&destination=");
        mapUrl.append(trip.getDestination().getLatitude());
        mapUrl.append(",");
        mapUrl.append(trip.getDestination().getLongitude());

        mapUrl.append("&travelmode=");
        mapUrl.append("driving");

        mapUrl.append("&waypoints=");


        // Stays false until the first waypoint is written, so "|" goes only between points, never
        // before the first one.
        boolean afterPickup = false;
        for (int i = 0; i < trip.getPickups().size(); i++) {
            if (pickedUp.get(trip.getPickups().get(i).getId()) == null || pickedUp.get(trip.getPickups().get(i).getId()) != true) {


                if (markers.get(trip.getPickups().get(i).getPassenger().getUserId()) != null) {
                    if (afterPickup) {
                        mapUrl.append("|");
                    }
                    afterPickup = true;
                    // Takes the marker's current position rather than the pickup's stored source.
                    mapUrl.append(markers.get(trip.getPickups().get(i).getPassenger().getUserId()).getPosition().latitude);
                    mapUrl.append(",");
                    mapUrl.append(markers.get(trip.getPickups().get(i).getPassenger().getUserId()).getPosition().longitude);
                }

            }

        }
        mapUrl.append("&key=");
        mapUrl.append(getResources().getString(R.string.google_maps_key));

        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse((mapUrl.toString())));
        navigation.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(navigation);
    }

    @Override
    public Context getContext() {
        // Returns the Context kept in onActivityCreated, so callbacks that run after the fragment
        // loses its host still get one.
        if (this.context != null) {
            return this.context;
        }
        return super.getContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        session = AppPreferences.getInstance(getContext());
        // Read from the host activity's intent, with defaults of false and 0 when an extra is
        // absent. tripId is later looked up in pickedUp as a pickup id.
        morningTrip = getActivity().getIntent().getBooleanExtra("isMorningTrip", false);
        isTrip = getActivity().getIntent().getBooleanExtra("isTrip", false);
        tripId = getActivity().getIntent().getIntExtra("id",0);

        setupMap();
        // Scoped to this fragment, and set as the layout's listener so bound views can call it.
        routeViewModel = ViewModelProviders.of(this).get(RouteViewModel.class);
        binding.setListener(routeViewModel);
        registerBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 10013 is the code passed to startResolutionForResult in onResult. When the user
            // accepts, connecting again leads back to onConnected.
            case 10013:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (!apiClient.isConnected())
                            apiClient.connect();
                        break;
                    case Activity.RESULT_CANCELED:
                        break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // binding must exist before onViewCreated and onActivityCreated, which both use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_json)));

        // Activity scope lets this fragment share the ride loaded elsewhere in the same activity.
        // Each new ride value is redrawn from scratch.
        tripViewModel = ViewModelProviders.of(getActivity()).get(CommunicationViewModel.class);

        tripViewModel.getResponseLiveData().observe(this, trip -> {
            this.trip = trip;

            drawRoute(trip);
        });
    }

    @Override
    public void onPause() {
        // Stops the connection, location updates, the pickups listener and every per-user
        // listener. onResume restores the listeners.
        if (apiClient != null)
            apiClient.disconnect();

        LocationServices.getFusedLocationProviderClient(getContext()).removeLocationUpdates(locationCallback);
        if (pickupsRef != null)
            pickupsRef.removeEventListener(this);
        removeUserListeners();
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 10012 is the code used by requestPermissions in onConnected.
            case 10012:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted: start location updates, connecting first if needed.
                    if (apiClient != null && apiClient.isConnected())
                        onConnected(null);
                    else if (apiClient != null)
                        apiClient.connect();
                } else {
                    Toast.makeText(getContext(), "Location Permission denied.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // pickupsRef is set only once a ride has been drawn, so before that nothing is attached or
        // connected here.
        if (pickupsRef != null) {
            pickupsRef.addValueEventListener(this);
            if (apiClient != null)
                apiClient.connect();
        }
        // Detaching first keeps listeners from being added twice when onResume runs without an
        // onPause in between.
        removeUserListeners();
        for (int i = 0; i < watchedRefs.size(); i++)
            watchedRefs.get(i).addValueEventListener(watchedListeners.get(i));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab = binding.fab;
        fab.setOnClickListener(view1 -> openDirections());
    }


    /**
     * Both intervals are 2 * (60 * 1000) = 120000 ms, that is two minutes. The request is also
     * stored in locationRequest, which onConnected reads right after calling this.
     */
    public LocationRequest createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(2 * (60 * 1000));
        locationRequest.setFastestInterval(2 * (60 * 1000));
        return locationRequest;
    }

    /**
     * Fits the camera to the pickups still to be collected, plus the source and the destination.
     * Markers that have not loaded yet are left out; every caller catches Exception.
     */
    void buildRouteBounds() throws Exception {
        List<LatLng> locations = new ArrayList<>();


        for (int i = 0; i < trip.getPickups().size(); i++) {
            if (pickedUp.get(trip.getPickups().get(i).getId()) == null || pickedUp.get(trip.getPickups().get(i).getId()) != true) {
                if (markers.get(trip.getPickups().get(i).getPassenger().getUserId()) != null) {
                    locations.add(markers.get(trip.getPickups().get(i).getPassenger().getUserId()).getPosition());
                }
            }
        }

        // Outside trip mode the driver's marker is fitted too, once it has loaded.
        if (!isTrip && markers.get(trip.getDriver().getUserId()) != null) {
            locations.add(markers.get(trip.getDriver().getUserId()).getPosition());
        }
        Origin source = trip.getSource(); Destination destination = trip.getDestination();
        LatLng sourceLatLng;
        // In trip mode the ride's source is used. Otherwise the current user's marker is used once
        // it has loaded, and the ride's source until then.
        if (isTrip) {
             sourceLatLng = new LatLng(source.getLatitude(),source.getLongitude());
        } else {
            if(markers.get(session.getUser().getUserId())==null)
                sourceLatLng = new LatLng(source.getLatitude(),source.getLongitude());
            else
                sourceLatLng = markers.get(session.getUser().getUserId()).getPosition();
        }
        // Source and destination are always added, so the bounds never start from an empty list
        // even when no pickup marker has loaded.
        locations.add(sourceLatLng);
        LatLng destLatLng = new LatLng(destination.getLatitude(),destination.getLongitude());
        locations.add(destLatLng);
        animateCameraToBounds(locations);
    }

    void subscribePickups() {
        // Each call makes a new reference to the "pickups" node. drawRoute calls this for every
        // trip it receives, so the listener leaves the previous reference first.
        if (pickupsRef != null)
            pickupsRef.removeEventListener(this);
        pickupsRef = FirebaseDatabase
                .getInstance().getReference().child("pickups");

        pickupsRef.addValueEventListener(this);
    }

    /**
     * Builds the smallest bounds that hold every point and animates the camera to it.
     */
    private void animateCameraToBounds(List<LatLng> locations) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < locations.size(); i++) {
            builder.include(locations.get(i));
        }
        // 100 dp converted to pixels and rounded. Example: density 2.0 gives 200.5, which
        // truncates to 200 px; density 1.5 gives 150 px.
        int padding = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
        CameraUpdate boundsUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);

        map.animateCamera(boundsUpdate);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without fine or coarse location permission, no updates are requested and the settings
        // check is skipped.
        // The permission is asked for here; onRequestPermissionsResult (10012) connects again once
        // it is granted.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 10012);
            return;
        }
        // Called only after a permission check passes. The updates go to the
        // LocationUpdateCallback made in setupMap.
        LocationServices.getFusedLocationProviderClient(getContext())
                .requestLocationUpdates(createLocationRequest(), locationCallback, null);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        // Uses the request that createLocationRequest just stored, so this line depends on the
        // call above running first.
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        // The outcome arrives in onResult.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
        result.setResultCallback(this);

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Writes latitude and longitude as two separate values under the node named by the current
     * user's id, the same kind of per-user node that watchPickup listens to.
     */
    void updateDriverMarker(Location location) {
        FirebaseDatabase.getInstance().getReference().
                child(String.valueOf(session.getUser().getUserId())).
                child("lat").setValue(location.getLatitude());
        FirebaseDatabase.getInstance().getReference().
                child(String.valueOf(session.getUser().getUserId())).
                child("lng").setValue(location.getLongitude());

    }

    /**
     * Runs for each ride emitted by the view model: it connects, subscribes to pickups, redraws
     * the static markers, starts the image loads, then replaces the per-user listeners.
     */
    private void drawRoute(Ride trip) {
        this.trip = trip;
        if (apiClient != null)
            apiClient.connect();
        subscribePickups();
        // A later trip is drawn on a cleared map, so the earlier trip's markers don't stay.
        map.clear();
        markers.clear();
        Destination destination = trip.getDestination();
        Origin origin = trip.getSource();

        // The origin marker is drawn only in trip mode. The icons swap with morningTrip: arrow at
        // the origin and home at the destination in the morning, the reverse otherwise.
        if (isTrip)
            map.addMarker(new MarkerOptions().position(new LatLng(origin.getLatitude(), origin.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(morningTrip?R.drawable.arrow:R.drawable.home)));


        map.addMarker(new MarkerOptions().position(new LatLng(destination.getLatitude(), destination.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(morningTrip?R.drawable.home:R.drawable.arrow)));

        // One image load per pickup, placed at the pickup's source and keyed by the passenger's
        // user id. The driver follows, at the ride's origin.
        for (int i = 0; i < trip.getPickups().size(); i++) {
            loadMarkerImage(trip.getPickups().get(i).getSource().getLatitude(),
                    trip.getPickups().get(i).getSource().getLongitude(),
                    trip.getPickups().get(i).getPassenger().getUserId(),
                    trip.getPickups().get(i).getPassenger().getPersonalImage()
                    , false);
        }

        loadMarkerImage(origin.getLatitude(),
                origin.getLongitude(),
                trip.getDriver().getUserId(),
                trip.getDriver().getPersonalImage()
                , true);

        // The old listeners are detached before both lists are emptied. Clearing first would lose
        // the references needed to detach them.
        removeUserListeners();
        watchedRefs.clear();
        watchedListeners.clear();
        for (int i = 0; i < trip.getPickups().size(); i++) {
            watchPickup(trip.getPickups().get(i).getSource().getLatitude(),
                    trip.getPickups().get(i).getSource().getLongitude()
                    , trip.getPickups().get(i).getPassenger(), false);
        }

        watchPickup(origin.getLatitude(),
                origin.getLongitude()
                , trip.getDriver(), true);

    }

    @Override
    public void onResult(@NonNull LocationSettingsResult result) {
        final Status status = result.getStatus();
        // SUCCESS needs no action. For RESOLUTION_REQUIRED the system dialog is shown. Any other
        // status code is ignored.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(getActivity(), 10013);

                } catch (IntentSender.SendIntentException e) {

                }
                break;
        }
    }

    /**
     * pickupsRef get changed
     *
     * @param dataSnapshot
     */
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // Rebuilt from the whole snapshot on every change. Example: children "57" with picked true
        // and "58" without the flag give {57: true, 58: false}. A key that is not an integer makes
        // parseInt throw.
        pickedUp.clear();
        for (DataSnapshot pickup : dataSnapshot.getChildren()) {
            String id = pickup.getKey();
            boolean picked = false;
            if (pickup.child("picked").getValue(Boolean.class) != null)
                picked = pickup.child("picked").getValue(Boolean.class);
            pickedUp.put(Integer.parseInt(id), picked);
            // Checked for each child as the map fills. Outside trip mode, rowSecond is hidden once
            // this ride's own pickup is marked picked.
            if(!isTrip&&pickedUp.get(tripId)!=null&&pickedUp.get(tripId)) {
                binding.rowSecond.setVisibility(View.GONE);
            }
        }
        // Only trip mode refits the camera here. Exceptions are printed and the listener carries
        // on.
        if (isTrip) {
            try {
                buildRouteBounds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    /**
     * Attaches a FirebaseLocationListener, built from the position and user given here, to the
     * node named by the user's id. The pair is stored at the same index in both lists so it can be
     * detached and attached again later.
     */
    void watchPickup(double lat, double lng, UserProfile user, boolean driver) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().
                child(String.valueOf(user.getUserId()));
        ValueEventListener listener = new FirebaseLocationListener(this, lat, lng, user, driver);
        ref.addValueEventListener(listener);
        watchedRefs.add(ref);
        watchedListeners.add(listener);
    }

    /**
     * Does nothing when the fragment has no activity. Glide loads the image as a bitmap, and on
     * error the splash drawable is passed to onLoadFailed, so a marker is placed either way.
     */
    final void loadMarkerImage(double lat, double lng, int userId, String url, boolean driver) {

        if (getActivity() != null)

            try {

                MarkerTarget target = new MarkerTarget(lat, lng, userId, driver);

                Glide.with(getActivity())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions().error(R.drawable.splash))
                        .into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Turns one loaded image into a map marker for one user. The field pickupId holds the user id
     * used as the key in markers.
     */
    public class MarkerTarget extends SimpleTarget<Bitmap> {

        Marker marker;
        final View markerView;
        Bitmap bitmap;
        double latitude;
        double longitude;
        int pickupId;

        public MarkerTarget(double lat, double lng, int pickupId, boolean driver) {
            this.latitude = lat;
            this.longitude = lng;
            this.pickupId = pickupId;
            // Three layouts: the driver's, the current user's own and every other passenger's.
            // They are inflated with the fragment's stored context.
            if (driver)
                this.markerView = LayoutInflater.from(context).inflate(R.layout.marker_driver_photo, null, false);
            else {
                if(pickupId == session.getUser().getUserId()) {
                    this.markerView = LayoutInflater.from(context).inflate(R.layout.marker_source_photo, null, false);
                } else {
                    this.markerView = LayoutInflater.from(context).inflate(R.layout.marker_photo, null, false);
                }
            }
        }
        @Override
        public void onLoadStarted(Drawable errorDrawable) {
            super.onLoadStarted(errorDrawable);
        }

        @Override
        public boolean equals(Object other) {
            try {
                if (other instanceof MarkerTarget) {
                    Marker otherMarker = ((MarkerTarget) other).marker;
                    return this.marker.equals(otherMarker);
                } else {
                    return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }

        @Override
        public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
            try {
                // Removes an earlier marker for the same user, so a repeated load leaves one
                // marker per key.
                if (markers.get(this.pickupId) != null) {
                    markers.get(this.pickupId).remove();
                    markers.remove(this.pickupId);
                }
                marker = map.addMarker(new MarkerOptions().position(new LatLng(this.latitude, this.longitude)));
                markers.put(this.pickupId, marker);
                this.bitmap = DateUtils.createMarkerBitmap(markerView, bitmap);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.bitmap));
                // Refits the camera, then runs the route requests. If buildRouteBounds throws,
                // adjustCamera is skipped for this load.
                buildRouteBounds();
                adjustCamera();


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            try {
                if (markers.get(this.pickupId) != null) {
                    markers.get(this.pickupId).remove();
                    markers.remove(this.pickupId);
                }
                marker = map.addMarker(new MarkerOptions().position(new LatLng(this.latitude, this.longitude)));
                markers.put(this.pickupId,marker);
                // Same steps as onResourceReady, but the icon is drawn from the error drawable
                // instead of the bitmap.
                this.bitmap = DateUtils.createMarkerBitmapFromDrawable(markerView, errorDrawable);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                buildRouteBounds();
                adjustCamera();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Acts only for the driver's or the current user's marker. Outside trip mode it hides
         * rowSecond if this user's pickup is picked; otherwise, once the driver's marker has loaded,
         * it asks for the route from the user to the driver. The user's marker must then exist, or
         * the lookup throws and the caller catches it, skipping the rest of this method.
         */
        void adjustCamera() {
            if(pickupId==trip.getDriver().getUserId() || pickupId == session.getUser().getUserId()) {
                if (!isTrip) {
                    if(pickedUp.get(tripId)!=null&&pickedUp.get(tripId)==true) {
                        binding.rowSecond.setVisibility(View.GONE);
                    } else if (markers.get(trip.getDriver().getUserId()) != null) {
                        // Until the driver's marker has loaded there is no route to ask for; the
                        // driver's own load asks for it then.
                        routeViewModel.fetchDirections(trip, markers,
                                markers.get(session.getUser().getUserId()).getPosition().latitude,
                                markers.get(session.getUser().getUserId()).getPosition().longitude,
                                markers.get(trip.getDriver().getUserId()).getPosition().latitude,
                                markers.get(trip.getDriver().getUserId()).getPosition().longitude,
                                RouteMode.ROUTE);
                    }
                }
            }

            // The current user's marker also asks for the distance from the user to the ride's
            // destination. That reply fills distanceResult.
            if(pickupId == session.getUser().getUserId()) {
                routeViewModel.fetchDirections(trip, markers,
                        markers.get(session.getUser().getUserId()).getPosition().latitude,
                        markers.get(session.getUser().getUserId()).getPosition().longitude,
                        trip.getDestination().getLatitude(),
                        trip.getDestination().getLongitude(),
                        RouteMode.DISTANCE);
            }
        }
    }

}
