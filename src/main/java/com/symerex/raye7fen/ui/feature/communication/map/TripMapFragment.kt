/*
 * Shows a ride on a Google map. Once the activity exists, the fragment finds its child map
 * fragment, requests the map asynchronously and gets the CommunicationViewModel scoped to the
 * activity. Observation of the ride LiveData starts only in onMapReady, so googleMap is already
 * set whenever a ride arrives. Each ride rebuilds the passenger and driver locations, clears the
 * map, draws source and destination markers chosen by trip period, and fits the camera to all
 * those points.
 */
package com.symerex.raye7fen.ui.feature.communication.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.addMarker
import com.symerex.raye7fen.common.loadMarkers
import com.symerex.raye7fen.common.setCamSettings
import com.symerex.raye7fen.common.updateMapCamWithoutPadding
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model.trip.Ride
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model2.UserLocationWithImg
import com.symerex.raye7fen.ui.feature.communication.CommunicationViewModel
import com.squareup.picasso.Target
import java.util.Arrays

class TripMapFragment : Fragment(), OnMapReadyCallback {

    companion object

    /**
     * Handed to loadMarkers as the collection for the image targets of drawn markers, and emptied
     * together with the map before each redraw.
     */
    private val markers = ArrayList<Target>()

    lateinit var passengers: ArrayList<UserLocationWithImg>

    lateinit var driver: UserLocationWithImg
    lateinit var googleMap: GoogleMap
    lateinit var tripType: Trip.TripPeriod
    lateinit var viewModel: CommunicationViewModel

    lateinit var sharedPrefs: AppPreferences

    /**
     * Comes from the "is_trip" argument; when false, only the signed-in user's pickups are put on
     * the map.
     */
    private var isTrip: Boolean = false

    private lateinit var mapFragment: SupportMapFragment

    private fun initialize() {
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Scoped to the activity, so this is the same instance that anything else requesting it
        // from that activity gets.
        viewModel = ViewModelProviders.of(activity!!).get(CommunicationViewModel::class.java)
        sharedPrefs = AppPreferences.getInstance(activity)
        // The fragment must be created with an arguments bundle, since a missing one throws here.
        isTrip = arguments!!.getBoolean("is_trip")
    }

    private fun fitCameraToPoints(all: ArrayList<UserLocation>) {
        // The screen's display metrics go to the camera helper along with the points, with no
        // padding added here.
        val displayMetrics = resources.displayMetrics
        updateMapCamWithoutPadding(googleMap, all, displayMetrics)
    }

    private fun observeViewModel() {
        // Tied to this fragment's lifecycle, and a null Ride posted to the LiveData ends in a
        // NullPointerException.
        viewModel.responseLiveData.observe(this, Observer<Ride?> {
            populateFromLocationData(it!!)
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        setCamSettings(googleMap)
        // Observing here rather than in initialize guarantees the lateinit googleMap is assigned
        // before any marker is drawn.
        observeViewModel()
    }

    private fun populateFromLocationData(it: Ride) {

        // A fresh list per update, so passengers from an earlier ride never accumulate.
        passengers = ArrayList()

        // Outside a trip only the current user's own pickup is shown
        for (pickup in it.pickups) {
            if (isTrip || pickup.passenger.userId == sharedPrefs.user.userId) {
                passengers.add(
                    UserLocationWithImg(
                        UserLocation(pickup.source.name, pickup.source.latitude, pickup.source.longitude),
                        UserLocation(
                            pickup.destination.name,
                            pickup.destination.latitude, pickup.destination.longitude
                        ),
                        pickup.passenger.personalImageLowQ
                    )
                )
            }
        }

        // Invited pickups pass the same filter and are appended after the regular ones, so both
        // kinds get identical markers.
        for (pickup in it.invitedPickups) {
            if (isTrip || pickup.passenger.userId == sharedPrefs.user.userId) {
                passengers.add(
                    UserLocationWithImg(
                        UserLocation(pickup.source.name, pickup.source.latitude, pickup.source.longitude),
                        UserLocation(
                            pickup.destination.name,
                            pickup.destination.latitude,
                            pickup.destination.longitude
                        ),
                        pickup.passenger.personalImageLowQ
                    )
                )
            }
        }

        // The driver's points are the trip's own source and destination, not any pickup's.
        driver = UserLocationWithImg(
            UserLocation(it.trip.source.name, it.trip.source.latitude, it.trip.source.longitude),
            UserLocation(it.trip.destination.name, it.trip.destination.latitude, it.trip.destination.longitude)
            , it.driver.personalImageLowQ
        )

        tripType = it.trip.tripType
        // preparePoints reads the passengers, driver and tripType fields, so all three must be
        // assigned before this call.
        preparePoints()
    }

    private fun drawMarkers(
        passengers: List<UserLocationWithImg>,
        driver: UserLocationWithImg,
        drawnMarkers: ArrayList<Target>
    ) {
        // Passenger sources use the passenger_marker layout, and the driver's source is drawn
        // separately with driver_marker into the same target list.
        loadMarkers(
            googleMap,
            activity as AppCompatActivity,
            passengers.map { it.source to it.img },
            drawnMarkers, R.layout.passenger_marker
        )

        loadMarkers(
            googleMap,
            activity as AppCompatActivity,
            Arrays.asList(Pair(driver.source, driver.img)),
            drawnMarkers, R.layout.driver_marker
        )
        // MORNING puts school_marker at the driver's destination and passenger_dest at each
        // passenger's, while every other period uses the return_ drawables. All destination
        // markers are fixed in place.
        when (tripType) {
            Trip.TripPeriod.MORNING -> {
                googleMap.addMarker(
                    activity as AppCompatActivity,
                    driver.destination,
                    R.drawable.school_marker
                ).isDraggable = false

                for (passenger in passengers) {
                    googleMap.addMarker(
                        activity as AppCompatActivity,
                        passenger.destination,
                        R.drawable.passenger_dest
                    ).isDraggable = false
                }
            }
            else -> {
                googleMap.addMarker(
                    activity as AppCompatActivity,
                    driver.destination,
                    R.drawable.return_school_marker
                ).isDraggable = false

                for (passenger in passengers) {
                    googleMap.addMarker(
                        activity as AppCompatActivity,
                        passenger.destination,
                        R.drawable.return_passenger_dest
                    ).isDraggable = false
                }
            }
        }
    }

    private fun preparePoints() {
        // Clearing first removes the previous ride's markers so a new emission redraws from
        // scratch.
        googleMap.clear()
        markers.clear()
        drawMarkers(passengers, driver, markers)

        // With two passengers this holds 2 sources, 2 destinations and the driver's two points, so
        // 6 points frame the camera.
        val all = ArrayList<UserLocation>()
        all.addAll(passengers.map { it.source })
        all.addAll(passengers.map { it.destination })
        all.add(driver.source)
        all.add(driver.destination)

        fitCameraToPoints(all)
    }

}
