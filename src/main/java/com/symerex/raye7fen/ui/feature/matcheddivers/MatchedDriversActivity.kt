/*
 * Shows the drivers matched to a pickup, both as markers on a map and as a selectable list, and
 * sends the rider's choice of drivers to notify. onCreate reads the PickupDetails extra, builds
 * the view model, asks for the map asynchronously, wires the click listeners and observers, and
 * then starts schedulePickup. Route results are drawn once the map exists, and are held back until
 * onMapReady if they arrive sooner. The driver list and the selection state live in drivers, which
 * the list clicks, the selected-count label and the confirm button all read. The confirm button
 * either sends the selection, after a warning when the pickup is close, or opens the pickup edit
 * sheet, depending on editable.
 */
package com.symerex.raye7fen.ui.feature.matcheddivers

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.common.loadMarkers
import com.symerex.raye7fen.common.makeLinks
import com.symerex.raye7fen.common.setCamSettings
import com.symerex.raye7fen.common.updateMapCam
import com.symerex.raye7fen.edit.EditTripPickup
import com.symerex.raye7fen.edit.EditType
import com.symerex.raye7fen.matching.Driver
import com.symerex.raye7fen.model.pickup.DriverRequest
import com.symerex.raye7fen.matching.MatchedDrivers
import com.symerex.raye7fen.model.pickup.DriversRequest
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.home.callbacks.EditTripPickupBottomSheet
import com.symerex.raye7fen.ui.feature.referfriends.ReferFriendsActivity
import com.symerex.raye7fen.ui.popups.ActionDialog
import com.segment.analytics.Properties
import com.squareup.picasso.Target
import java.util.Calendar

class MatchedDriversActivity : AppCompatActivity(), OnMapReadyCallback,
    MatchedDriversAdapter.OnDriverClickListener {

    /**
     * Picks the confirm button's path: true sends the driver selection and false opens the pickup
     * edit sheet. It starts as false.
     */
    var editable: Boolean = false
    /**
     * Assigned in onMapReady. drawMarkers and fitMapToDrivers read it; a driversAndRoutes result
     * that arrives before the map is ready is held and drawn in onMapReady.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Holds only the most recent route result that arrived before the map was ready; a later early
     * result overwrites it. onMapReady clears it as it replays it.
     */
    private var pendingDriversAndRoutes: Pair<MatchedDrivers, ArrayList<Target>>? = null
    lateinit var viewModel: MatchedDriversViewModel
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var sharedPrefs: AppPreferences
    lateinit var pickup: PickupDetails
    lateinit var adapter: MatchedDriversAdapter
    /**
     * Assigned only in showDrivers, after tripResponse emits. The confirm button and item clicks
     * read it, so they rely on that emission having happened first.
     */
    lateinit var drivers: List<Driver>

    companion object {

        // Intent extra key. The value must be a serializable PickupDetails, because setupData
        // casts it without a check.
        public const val PICKUP = "pickup"
    }

    /**
     * Runs before the listeners and observers are set up. The preferences and the pickup must be
     * read before the factory, which takes both, and the map is delivered later through
     * onMapReady.
     */
    private fun setupData() {
        sharedPrefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        pickup = intent.getSerializableExtra(PICKUP) as PickupDetails
        viewModel = ViewModelProviders.of(
            this,
            MatchedDriversViewModelFactory(
                sharedPrefs,
                userPickup = pickup
            )
        ).get(MatchedDriversViewModel::class.java)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.driversMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Logs a back action before leaving. callSuperOnBackPressed and PickupScheduledObserver close
     * the screen without this event.
     */
    override fun onBackPressed() {
        AnalyticsManager.getInstance(this).logEventWithParams(
            "scheduled_pickup", Pair("action", "back")
        )
        super.onBackPressed()
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.great_btn).setOnClickListener(ConfirmClickListener(this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        val bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.driverTripViewedByOwnerBottomSheet))
        findViewById<TextView>(R.id.nearest_matched_tv).setOnClickListener(BottomSheetToggleListener(bottomSheetBehavior))
        // makeLinks gets the phrase and a listener that opens ReferFriendsActivity, for the
        // empty-state description text.
        val links2 = Pair(
            "REFER friends", ReferFriendsClickListener(this)
        )
        val emailsView = findViewById<TextView>(R.id.empty_state_description)
        makeLinks(emailsView, links2)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ProgressVisibilityObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.message.observe(this, ToastObserver(this))
        viewModel.driversResponse.observe(this, com.symerex.raye7fen.ui.feature.matcheddivers.FoundDriversObserver(this))
        viewModel.driversAndRoutes.observe(this, DriversPairObserver(this))
        viewModel.tripResponse.observe(this, DriversListObserver(this))
        viewModel.pickupScheduled.observe(this, com.symerex.raye7fen.ui.feature.matcheddivers.PickupScheduledObserver(this))
    }

    /**
     * Warns about a pickup that is near: under 12 hours away for a morning shift, or under 6 hours
     * for an evening shift. For example, a morning pickup 10 hours ahead gives 36,000,000 ms,
     * which is less than 43,200,000, so this returns true. A pickup time already past gives a
     * negative gap and also counts as soon, and any other shift returns false. The !! throws if
     * the pickup time does not parse to a calendar.
     */
    private fun isPickupSoon(): Boolean {
        val calendar = Calendar.getInstance()
        val pickupCalendar = DateUtils.getCalendar(pickup.time)
        if (pickup.shift == Trip.TripPeriod.MORNING)
            if (pickupCalendar!!.timeInMillis - calendar.timeInMillis < 12 * 60 * 60 * 1000) return true //12 hours
        if (pickup.shift == Trip.TripPeriod.EVENING)
            if (pickupCalendar!!.timeInMillis - calendar.timeInMillis < 6 * 60 * 60 * 1000) return true //6 hours
        return false
    }

    /**
     * Needs drivers to be assigned already. If 2 of 5 drivers are chosen, the users_selected
     * string is formatted with 2.
     */
    private fun updateSelectedCount() {
        findViewById<TextView>(R.id.users_selected).text = resources.getString(
            R.string.users_selected, drivers.filter { it.isChoosed }.size
        )
    }

    /**
     * Observers
     */
    private class ToastObserver(val activity: MatchedDriversActivity) : Observer<String> {
        override fun onChanged(t: String?) {
            // A null message would throw here.
            Toast.makeText(activity, t!!, Toast.LENGTH_LONG).show()
        }
    }

    private class ErrorObserver(val activity: MatchedDriversActivity) : Observer<Throwable> {
        override fun onChanged(t: Throwable?) {
            DateUtils.showError(activity.findViewById<CoordinatorLayout>(R.id.mainLayout), t, null)
        }
    }

    private class ProgressVisibilityObserver(val activity: MatchedDriversActivity) :
        Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            // A null value would throw here; true shows the dialog and false dismisses it.
            if (t!!) activity.progressDialog.show() else activity.progressDialog.dismiss()
        }
    }


    /**
     * Clicks
     */
    private class BackClickListener(val activity: MatchedDriversActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.onBackPressed()
        }
    }

    private class ReferFriendsClickListener(val activity: MatchedDriversActivity) :
        View.OnClickListener {
        override fun onClick(view: View) {
            activity.startActivity(Intent(activity, ReferFriendsActivity::class.java))
        }
    }

    private class BottomSheetToggleListener(val bottomSheet: BottomSheetBehavior<*>) :
        View.OnClickListener {
        /**
         * Switches only between collapsed and expanded. Dragging, settling or hidden states are
         * left as they are.
         */
        override fun onClick(view: View) {
            if (bottomSheet.state == STATE_COLLAPSED) {
                bottomSheet.state = STATE_EXPANDED
            } else if (bottomSheet.state == STATE_EXPANDED) {
                bottomSheet.state = STATE_COLLAPSED
            }
        }
    }

    private class ConfirmClickListener(val activity: MatchedDriversActivity) : View.OnClickListener {
        /**
         * With editable set and no driver chosen, it logs a back event and still sends the
         * request, with every driver marked unchosen. With at least one driver chosen, it logs the
         * chosen count. If the pickup is soon, it shows a dialog that cannot be dismissed and
         * whose OK sends the request; otherwise it sends the request at once. Each request carries
         * every driver with its id, chosen flag, trip-found flag and trip id.
         */
        override fun onClick(view: View) {
            if (activity.editable)
                if (activity.drivers.none { it.isChoosed }) {
                    AnalyticsManager.getInstance(activity).logEventWithProperties("back_without_notify_driver",Properties())
                    activity.viewModel.requestDrivers(DriversRequest(activity.drivers.map {
                        DriverRequest(
                            it.id,
                            it.isChoosed,
                            it.isTripFound,
                            it.tripId
                        )
                    }))
                } else {
                    AnalyticsManager.getInstance(activity).logEventWithProperties("notify_driver",Properties().putValue("selected_count",activity.drivers.filter { it.isChoosed }.size))

                    if (activity.isPickupSoon()) {
                        val earlyPopupText =
                            if (activity.pickup.shift == Trip.TripPeriod.EVENING)
                                R.string.its_late_matched_drivers_evening
                            else R.string.its_late_matched_drivers_morning
                        val continueBntText = activity.getString(R.string.ok)
                        ActionDialog(
                            activity,
                            activity.getString(earlyPopupText),
                            continueBntText,
                            PopupOkListener(this),
                            cancelable = false
                        ).show()
                    } else activity.viewModel.requestDrivers(DriversRequest(activity.drivers.map {
                        DriverRequest(
                            it.id,
                            it.isChoosed,
                            it.isTripFound,
                            it.tripId
                        )
                    }))


                } else {
                // When the screen is not editable, the pickup opens in the edit sheet in
                // UPDATE_PICKUP mode, starting from the pickup's own time, shift, source and
                // destination. The !! throws if the time does not parse.
                val calendar = DateUtils.getCalendar(activity.pickup.time)
                val tripType = activity.pickup.shift
                val bottomSheetFragment =
                    EditTripPickupBottomSheet.newInstance(
                        EditTripPickup(
                            EditType.UPDATE_PICKUP,
                            calendar!!,
                            tripType,
                            activity.pickup.source,
                            activity.pickup.destination,
                            pickup = activity.pickup
                        )
                    )
                bottomSheetFragment.show(activity.supportFragmentManager, bottomSheetFragment.tag)
            }
        }
    }

    /**
     * Sends the same full driver request as the direct path, then logs ok_late. Any shift other
     * than evening is reported as morning.
     */
    private class PopupOkListener(val listener: ConfirmClickListener) :
        View.OnClickListener {
        override fun onClick(p0: View?) {
            listener.activity.viewModel.requestDrivers(DriversRequest(listener.activity.drivers.map {
                DriverRequest(
                    it.id,
                    it.isChoosed,
                    it.isTripFound,
                    it.tripId
                )
            }))
            AnalyticsManager.getInstance(listener.activity).logEventWithParams(
                "ok_late",
                Pair("user_type", "passenger"),
                Pair(
                    "trip_type",
                    if (listener.activity.pickup.shift == Trip.TripPeriod.EVENING) "evening" else "morning"
                )
            )
        }

    }


    /**
     * Observers
     */
    private inner class PickupScheduledObserver : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            // Leaves the screen without logging the back event
            super@MatchedDriversActivity.onBackPressed()
        }
    }

    private class DriversPairObserver(val activity: MatchedDriversActivity) :
        Observer<Pair<MatchedDrivers, ArrayList<Target>>> {
        override fun onChanged(t: Pair<MatchedDrivers, ArrayList<Target>>) {
            // A result that comes before onMapReady is stored and drawn later, because drawing
            // needs googleMap.
            if (!activity::googleMap.isInitialized) {
                activity.pendingDriversAndRoutes = t
                return
            }
            // The !! throws if the result has no driver list.
            val drivers = t.first.matchedDrivers!!
            // Logs overlap_route once per result when at least one driver has a non-empty overlap
            // section.
            if (drivers.any { it.overlapSection != null && it.overlapSection!!.isNotEmpty() }) {
                AnalyticsManager.getInstance(activity).logEventWithProperties(
                    "overlap_route",
                    Properties()
                )
            }

            activity.drawMarkers(drivers, t.second)
            activity.fitMapToDrivers(drivers)
        }

    }

    private class DriversListObserver(val activity: MatchedDriversActivity) :
        Observer<MatchedDrivers> {
        override fun onChanged(t: MatchedDrivers) {
            // Replaces the list and the selection state on every emission.
            activity.showDrivers(t.matchedDrivers!!)
        }
    }

    private class FoundDriversObserver(val activity: MatchedDriversActivity) :
        Observer<MatchedDrivers> {
        override fun onChanged(t: MatchedDrivers) {
            activity.viewModel.getDriversRoutes(t)
        }

    }
    /**
     * Callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matched_drivers)
        setupData()
        setupListeners()
        observeViewModel()

        // Starts the pickup request only after the screen state and the observers are in place.
        viewModel.schedulePickup()
    }

    override fun onMapReady(map: GoogleMap?) {
        // Setting googleMap before the replay lets the isInitialized check in DriversPairObserver
        // pass. Clearing the pending value first means each held result is drawn once.
        googleMap = map!!
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        setCamSettings(googleMap)
        pendingDriversAndRoutes?.let {
            pendingDriversAndRoutes = null
            DriversPairObserver(this).onChanged(it)
        }
    }

    private fun fitMapToDrivers(drivers: List<Driver>) {
        // An empty list leaves the camera unchanged. Otherwise every driver needs a non-null
        // source, because the !! throws when one is missing.
        if (drivers.isNotEmpty())
            updateMapCam(
                googleMap,
                drivers.map {
                    it.source!!
                },
                resources.displayMetrics
            )
    }

    /**
     * Builds a new adapter over the same list object, so the toggles made in onItemClick change
     * the data the adapter shows.
     */
    fun showDrivers(drivers: List<Driver>) {
        this.drivers = drivers
        adapter = MatchedDriversAdapter(this, this.drivers, this)
        findViewById<RecyclerView>(R.id.driversRV).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.driversRV).adapter = adapter
        updateSelectedCount()
    }

    /**
     * Public entry to the same camera fit used after routes are drawn.
     */
    fun zoomToDrivers(drivers: List<Driver>) = fitMapToDrivers(drivers)

    /**
     * Leaves the screen without the analytics event that this activity's onBackPressed logs.
     */
    fun callSuperOnBackPressed() = super.onBackPressed()

    /**
     * Pairs each driver's source, which must be non-null, with its marker data, and passes the
     * Target list through unchanged. Requires googleMap to be assigned.
     */
    fun drawMarkers(drivers: List<Driver>, pickupLatLng: ArrayList<Target>) {
        loadMarkers(
            googleMap,
            this,
            drivers.map { Pair(it.source!!, it.markerData) },
            pickupLatLng,
            R.layout.car_map_marker
        )
    }

    /**
     * pos indexes drivers, so the adapter must list them in the same order. Each click flips the
     * chosen flag, redraws the whole list and refreshes the count.
     */
    override fun onItemClick(pos: Int) {
        drivers[pos].isChoosed = !drivers[pos].isChoosed
        adapter.notifyDataSetChanged()
        updateSelectedCount()
    }
}
