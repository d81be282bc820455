/*
 * Shows the passengers matched to a trip: a horizontal list in a bottom sheet, their markers on a
 * map, and a panel with the seats left and points earned. The view model supplies the data through
 * LiveData, and observer and listener objects call back into the public wrappers near the top of
 * the class. Choices made in the list change the archived and rated flags on the shared passengers
 * list in place. Every seat count, the points total and the back-press warning are then worked out
 * again from that list.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.addMarker
import com.symerex.raye7fen.common.animateSlideToPosition
import com.symerex.raye7fen.common.dimBehind
import com.symerex.raye7fen.common.loadMarkers
import com.symerex.raye7fen.common.makeLinks
import com.symerex.raye7fen.common.setCamSettings
import com.symerex.raye7fen.common.toCalendar
import com.symerex.raye7fen.common.updateMapCam
import com.symerex.raye7fen.matching.MatchedPassengerItem
import com.symerex.raye7fen.matching.PassengerItemType
import com.symerex.raye7fen.model.schedule.PassengerRequest2
import com.symerex.raye7fen.model.schedule.PassengersRequest
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model.schedule.Trip.TripPeriod
import com.symerex.raye7fen.model2.RideMatch
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.popups.ActionDialog
import com.segment.analytics.Properties
import com.squareup.picasso.Target
import java.util.Arrays
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_matched_passengers.*

class MatchedPassengersActivity : AppCompatActivity(), OnMapReadyCallback, PassengersAdapter.PassengerListener {

    // Created in initData by the factory that takes the shared preferences.
    lateinit var viewModel: MatchedPassengersViewModel
    lateinit var progressDialog: CustomeProgressDialog
    lateinit var sharedPrefs: AppPreferences
    // Set only in onMapReady, so marker and camera calls depend on the map having loaded first.
    lateinit var googleMap: GoogleMap
    lateinit var adapter: PassengersAdapter
    // Set only when the intent carries a "trip" extra. In the other branch of initData it stays
    // unset, and any member that reads it would throw if called before it is set.
    lateinit var trip: Trip

    // The list the adapter shows, holding PASSENGER items and other item types such as LOAD_MORE.
    // Code in this class treats the passenger of each PASSENGER item, and of any rated item, as
    // non-null (!!).
    lateinit var passengers: List<MatchedPassengerItem>
    // Replaced by a new window on every help click.
    lateinit var popup: PopupWindow

    // Index into passengers of the current selection, written through mSelectedPosition. It is
    // read when an unrated passenger is deselected.
    var selectedPosition: Int = 0

    // The names the observers, listeners and the scroll listener use for these members.
    val mPassengers: List<MatchedPassengerItem> get() = passengers
    var mSelectedPosition: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    val mViewModel: MatchedPassengersViewModel get() = viewModel

    fun initPassengerList(passengers: List<MatchedPassengerItem>) = setupPassengerAdapter(passengers)

    fun refreshSelectedCount() = updateSelectedCount()

    fun addMapMarkers(passengers: List<RideMatch>, positions: ArrayList<Target>) = addMarkersToMap(passengers, positions)

    fun onHelpClicked(view: View) = showHelpPopup(view)

    // toMutableList gives a new list, so the two appended points never change the caller's list.
    fun drawRoute(points: List<UserLocation>) = addRouteMarkers(points.toMutableList())

    /** The late-trip warning's OK: leaves the screen. */
    fun onOkLate() = super.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matched_passengers)
        // initData comes first: it creates the view model and sets passengers before the observers
        // are attached. LiveData still delivers the latest value to an observer added later.
        initData()
        setupClickListeners()
        observeViewModel()
    }

    private fun initData() {
        sharedPrefs = AppPreferences.getInstance(this)
        progressDialog = CustomeProgressDialog(this)
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(sharedPrefs)
        ).get(MatchedPassengersViewModel::class.java)
        (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync(
            this
        )
        // Set to an empty list before the branch because updateSelectedCount reads it right away.
        // This also means setupPassengerAdapter always finds it initialized.
        passengers = ArrayList()

        // An existing trip pages its matches by id. With no trip, a new Trip is built from the
        // pickup extras.
        if (intent.getSerializableExtra("trip") != null) {
            trip = intent.getSerializableExtra("trip") as Trip
            viewModel.loadNextPage(trip.id)
            // The list is still empty here, so the label shows 0 selected.
            updateSelectedCount()
        } else {
            viewModel.fetchTripMatches(
                Trip(
                    intent.getStringExtra("pickup_time"),
                    if (intent.getStringExtra("pickup_type") == "work_to_home") TripPeriod.EVENING
                    else TripPeriod.MORNING
                )
            )

        }
    }

    private fun setupClickListeners() {
        iv_back.setOnClickListener(BackClickListener(this))
        val bottomSheet = BottomSheetBehavior.from(matched_passengers_bottom_sheet)
        pick_passengers_tv.setOnClickListener(BottomSheetToggleListener(bottomSheet))
        btn_edit_trip.setOnClickListener(EditTripClickListener(this))
        // Ties the "REFER friends" text in the empty-state description to its own click listener.
        makeLinks(
            empty_state_description, Pair("REFER friends", ReferFriendsClickListener(this))
        )
        help_btn.setOnClickListener(ActionClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.message.observe(this, ToastObserver(this))
        viewModel.matchedPassengers.observe(this, PassengersObserver(this))
        viewModel.selection.observe(this, SelectionObserver(this))
        viewModel.locations.observe(this, LocationsObserver(this))
        viewModel.trip.observe(this, TripObserver(this))
        // Observed with a shared observer object and nothing else; no view in this class changes
        // on it.
        viewModel.editTripVisible.observe(this, EmptyObserver.EMPTY)
    }

    // Returns true when a MORNING trip starts in less than 12 hours or an EVENING trip in less
    // than 6. Trips already past give a negative difference and also count as soon. Any other trip
    // type gives false. The !! throws if toCalendar returns null.
    private fun isTripSoon(): Boolean {
        val today = Calendar.getInstance()
        val tripCalendar = toCalendar(trip.time)
        if (trip.tripType == TripPeriod.MORNING && tripCalendar!!.timeInMillis - today.timeInMillis < TO_12_HOURS
        ) return true
        if (trip.tripType == TripPeriod.EVENING && tripCalendar!!.timeInMillis - today.timeInMillis < TO_6_HOURS
        ) return true
        return false
    }

    private fun createHelpPopupView(): View {
        val inflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(R.layout.help_popup, null)
    }

    private fun showHelpPopup(anchorView: View) {
        popup = PopupWindow(
            createHelpPopupView(),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The PopupWindow gets an empty ColorDrawable as its background, set before it is shown.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isOutsideTouchable = true
        popup.showAsDropDown(anchorView)
        popup.dimBehind()
    }


    override fun onBackPressed() {
        // The warning appears only when at least one passenger is rated and the trip is soon.
        // Otherwise the normal back behaviour runs.
        if (passengers.any { it.passenger?.rated == true } &&
            isTripSoon()
        ) {
            val description = getString(
                if (trip.tripType == TripPeriod.EVENING) R.string.homing_trip_warning_message
                else R.string.going_trip_warning_message
            )
            val actionTitle = getString(R.string.ok)
            val action = OkLateClickListener(this)
            // cancelable = false, so the user can leave the dialog only through its OK action,
            // which calls onOkLate and exits.
            ActionDialog(this, description, actionTitle, action, cancelable = false).show()
        } else super.onBackPressed()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // The !! throws if the map callback passes null.
        this.googleMap = googleMap!!
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setCamSettings()
    }

    private fun updateTripDetails() {
        if (passengers.any { it.passenger?.rated == true }) {
            // The panel slides in from its own width to the left only while it is hidden, so later
            // updates change only the texts.
            if (tripDetailsLL.visibility == GONE) {
                tripDetailsLL.visibility = VISIBLE
                tripDetailsLL.translationX = 0F
                tripDetailsLL.animateSlideToPosition(
                    -tripDetailsLL.width.toFloat(),
                    0F,
                    0F,
                    0F,
                    500
                )
            }
            var points = 0
            // Seats left = trip seats minus accepted passengers on the trip minus rated passengers
            // who have a pickup. For example, 4 seats, 1 accepted and 2 rated with pickup leave 1,
            // shown as "1 seat". Rated passengers without a pickup take no seat.
            val tripLeftSeats: Int =
                trip.seats - (trip.passengers.count { it.status == "accepted" } + passengers.filter { it.passenger?.rated == true && it.passenger!!.hasPickup }.size)
            // Points add up over rated passengers only, whether or not they have a pickup.
            passengers.filter { it.passenger?.rated == true }.forEach { points += it.passenger!!.points }
            pickupPointsTV.text = "$points ${resources.getString(R.string.points)}"
            // Zero or less shows "0" with the plural word, more than one uses the plural, and
            // exactly one uses the singular.
            seatsLeftTv.text = when {
                tripLeftSeats <= 0 -> "0 ${resources.getString(R.string.seats)}"
                tripLeftSeats > 1 -> "$tripLeftSeats ${resources.getString(R.string.seats)}"
                else -> "$tripLeftSeats ${resources.getString(R.string.seat)}"
            }
        } else {
            // The panel is hidden before the slide-out animation starts.
            tripDetailsLL.visibility = GONE
            tripDetailsLL.animateSlideToPosition(
                0F,
                -tripDetailsLL.width.toFloat(),
                0F,
                0F,
                500
            )
        }
    }

    private fun updateSelectedCount() {
        users_selected.text =
            "${resources.getString(R.string.passengers_selected)} ${passengers.count { it.passenger?.rated == true }}"
    }

    private fun setupPassengerAdapter(passengers: List<MatchedPassengerItem>) {
        val displayMetrics = resources.displayMetrics
        // Two thirds of the screen width minus twice the _10sdp margin. The division is on
        // integers, so on a 1080 px screen it starts from 1080 / 3 * 2 = 720.
        val itemWidth =
            (((displayMetrics.widthPixels / 3 * 2) - resources.getDimension(com.intuit.sdp.R.dimen._10sdp)
                .toInt() * 2)).toInt()
        // passengers already shown before this page was loaded
        val seeMore = if (this::passengers.isInitialized)
            // Counts the PASSENGER items of the list being replaced. It is 0 on the first page,
            // because the list is still the empty one from initData.
            this.passengers.count { it.type == PassengerItemType.PASSENGER } else 0
        this.passengers = passengers
        adapter = PassengersAdapter(this, this.passengers, this, itemWidth)
        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        matched_passengers_list.layoutManager = manager
        matched_passengers_list.adapter = adapter
        BottomSheetBehavior.from(matched_passengers_bottom_sheet).state =
            BottomSheetBehavior.STATE_EXPANDED
        // A mutable flag shared by reference with the scroll listener.
        val loading = Ref.BooleanRef()
        loading.element = false
        // Resets the selection to index 0 of the list filtered to PASSENGER items.
        viewModel.updateSelection(0, passengers.filter { it.type == PassengerItemType.PASSENGER }
            .map { it.passenger!! })
        // Removes earlier listeners so each new page does not stack another scroll listener.
        matched_passengers_list.clearOnScrollListeners()
        matched_passengers_list.addOnScrollListener(
            PassengerScrollListener(
                this,
                manager,
                loading
            )
        )
        // After a further page, scrolls smoothly to the index just past the passengers shown
        // before, so the view continues from where the old list ended.
        if (seeMore > 0) {
            val scroller = ActivitySmoothScroller(this, this)
            scroller.targetPosition = seeMore
            manager.startSmoothScroll(scroller)
        }
    }

    private fun addMarkersToMap(passengers: List<RideMatch>, positions: ArrayList<Target>) {
        // Removes every earlier marker, so each call redraws the full set.
        googleMap.clear()

        googleMap.loadMarkers(
            this,
            passengers.map { Pair(it.source, it.personalImageLowQuality) },
            positions, R.layout.location_marker_card
        )
        // The user's own start point uses the selected card and the user's image. It shares the
        // positions list with the passenger markers.
        googleMap.loadMarkers(
            this,
            Arrays.asList(Pair(trip.source, sharedPrefs.user.personalImageLowQuality)),
            positions,
            R.layout.selected_location_marker_card
        )
        // Morning trips mark the trip destination and each passenger's destination with
        // destination icons. Other trip types use source icons at the same points.
        if (trip.tripType == TripPeriod.MORNING) {
            val m = googleMap.addMarker(
                this,
                trip.destination,
                R.drawable.ic_destination_pin
            )
            m.isDraggable = false
            passengers.forEach {
                val pm = googleMap.addMarker(
                    this,
                    it.destination,
                    R.drawable.ic_destination_marker
                )
                pm.isDraggable = false
            }
        } else {
            val m = googleMap.addMarker(
                this,
                trip.destination,
                R.drawable.ic_source_start
            )
            m.isDraggable = false
            passengers.forEach {
                val pm = googleMap.addMarker(
                    this,
                    it.destination,
                    R.drawable.ic_source_marker
                )
                pm.isDraggable = false
            }
        }
    }

    private fun addRouteMarkers(tripPoints: MutableList<UserLocation>) {
        //source destination
        tripPoints.add(
            UserLocation(
                trip.destination.name,
                trip.destination.latitude,
                trip.destination.longitude
            )
        )
        // The destination and then the source are appended, so the camera framing covers both ends
        // of the trip as well as the given points.
        tripPoints.add(UserLocation(trip.source.name, trip.source.latitude, trip.source.longitude))
        googleMap.updateMapCam(tripPoints, resources.displayMetrics)
    }

    override fun onLoadMore(position: Int) {
        // The item type at the tapped position only decides the analytics label, "load_more" or
        // "show_more". The same page request follows in both cases.
        if (passengers[position].type == PassengerItemType.LOAD_MORE) {
            AnalyticsManager.getInstance(this)
                .logEventWithProperties("load_passengers", Properties().putValue("load_type", "load_more"))
        } else {
            AnalyticsManager.getInstance(this)
                .logEventWithProperties("load_passengers", Properties().putValue("load_type", "show_more"))
        }
        viewModel.loadNextPage(trip.id, 1, 1)
    }

    override fun onPassengerSelected(passenger: RideMatch, position: Int) {
        // An unarchived passenger is selected only while a seat remains, using the same count as
        // updateTripDetails.
        if (!passenger.archived) {
            val approved = trip.seats -
                    (trip.passengers.count { it.status == "accepted" } +
                            passengers.filter { it.passenger?.rated == true && it.passenger!!.hasPickup }.size)
            if (approved > 0) {
                // Changes the shared item in place. notifyDataSetChanged then redraws the whole
                // list.
                passengers[position].passenger!!.archived = true
                adapter.notifyDataSetChanged()
                matched_passengers_list.scrollToPosition(position)
                viewModel.updateSelection(position,
                    passengers.filter { it.type == PassengerItemType.PASSENGER }
                        .map { it.passenger!! })
            } else {
                Toast.makeText(
                    this,
                    "${resources.getString(R.string.sorry)} ${passengers[position].passenger!!.firstName}, ${resources.getString(
                        R.string.no_seats)}",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        } else {
            // Only unrated passengers can be deselected, and a rated one stays chosen. The
            // selection is updated again only if the stored selected index still points at a
            // PASSENGER item.
            if (!passenger.rated) {
                passengers[position].passenger!!.archived = false
                adapter.notifyDataSetChanged()
                if (passengers[selectedPosition].type == PassengerItemType.PASSENGER) viewModel.updateSelection(
                    selectedPosition,
                    passengers.filter { it.type == PassengerItemType.PASSENGER }
                        .map { it.passenger!! })
            }
        }
        // Runs on every branch, including the no-seat toast, so the panel and the count always
        // match the list.
        updateTripDetails()
        updateSelectedCount()
    }

    override fun onAddPassenger(passenger: RideMatch, position: Int) {
        // Same seat count as in updateTripDetails. Adding is refused when no seat is left.
        val approved = trip.seats -
                (trip.passengers.count { it.status == "accepted" }
                        + passengers.filter { it.passenger?.rated == true && it.passenger!!.hasPickup }.size)
        if (approved > 0) {
            passengers[position].passenger!!.archived = true
            // Marking the passenger rated as well as archived counts them in the seat total, the
            // points and the selected label, and stops later deselection.
            passengers[position].passenger!!.rated = true
            adapter.notifyDataSetChanged()
            matched_passengers_list.scrollToPosition(position)
            viewModel.updateSelection(position,
                passengers.filter { it.type == PassengerItemType.PASSENGER }
                    .map { it.passenger!! })
            // Sends the passenger's id, pickup flag and pickup id for this trip's id.
            viewModel.requestPassengers(
                PassengersRequest(
                    listOf(
                        PassengerRequest2(
                            passenger.id,
                            passenger.hasPickup,
                            passenger.pickupId
                        )
                    )
                ), trip.id
            )
            updateTripDetails()
            updateSelectedCount()
        } else {
            Toast.makeText(
                this,
                "${resources.getString(R.string.sorry)} ${passengers[position].passenger!!.firstName}, ${resources.getString(
                    R.string.no_seats)}",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    companion object {
        /**
         * 12 × 60 × 60 × 1000 = 43,200,000 milliseconds (12 hours). The 6-hour limit below is
         * 21,600,000.
         */
        private const val TO_12_HOURS = 43200000L
        private const val TO_6_HOURS = 21600000L
    }

}
