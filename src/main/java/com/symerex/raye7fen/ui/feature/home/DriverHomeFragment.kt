/*
 * Runs the driver's home screen: a trip list with swipe refresh and a shimmer placeholder, fed by
 * a HomeViewModel shared with the host activity. onActivityCreated builds the views and view model
 * first, then attaches observers that take this fragment and update it. Rows and dialogs call back
 * through the HomeCallbacks and ConfirmListener methods, which either send trip changes through
 * the view model or open CommunicationEpicActivity. EventBus subscribers are live only between
 * onStart and onStop, and reload or show dialogs from posted events. Phone calls store the number
 * first, so a granted CALL_PHONE request can redial it.
 */
package com.symerex.raye7fen.ui.feature.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.notification.NotificationObject
import com.symerex.raye7fen.notification.NotificationType
import com.symerex.raye7fen.model.pickup.RefundNotification
import com.symerex.raye7fen.model.request.DayStatus
import com.symerex.raye7fen.model.request.UpdateStatus
import com.symerex.raye7fen.model.schedule.CancelInvitationRequest
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model.schedule.TripHolder
import com.symerex.raye7fen.model.schedule.TripStatus
import com.symerex.raye7fen.model.schedule.TripStatusRequest
import com.symerex.raye7fen.ui.feature.base.NoOpClickListener
import com.symerex.raye7fen.ui.feature.communication.CommunicationEpicActivity
import com.symerex.raye7fen.ui.popups.ConfirmDialog as CongratsDialog
import com.segment.analytics.Properties
import com.flurry.android.FlurryAgent
import kotlinx.android.synthetic.main.fragment_home2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverHomeFragment : Fragment(), HomeCallbacks, ConfirmDialog.ConfirmListener {
    /**
     * Stays 0 unless the launching intent carries a "trip_id" extra.
     */
    var tripId: Int = 0
    lateinit var viewModel: HomeViewModel
    lateinit var adapter: HomeListAdapter
    lateinit var baseListener: NoOpClickListener
    /**
     * Set by onNoteChanged before any permission request, so onRequestPermissionsResult can
     * redial; reading it before any call throws UninitializedPropertyAccessException.
     */
    lateinit var number: String
    lateinit var mainCallback: Refreshable
    /**
     * Assigned only in the navigation branch of onTripAccepted; reload reads it and absorbs the
     * exception thrown if it was never assigned.
     */
    lateinit var startedTrip: Trip

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home2, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before observeViewModel, because setupViews assigns the lateinit viewModel that
        // the observers subscribe to.
        setupViews()
        observeViewModel()
        setupTipButton()
    }

    private fun observeViewModel() {
        // Each LiveData uses the fragment as lifecycle owner, so updates reach the observers only
        // while the fragment is at least started.
        viewModel.invitationSent.observe(this, DriverHomeLoadingObserver(this))
        viewModel.statusUpdate.observe(this, TripScrollObserver(this))
        viewModel.tripList.observe(this, MatchedPassengersObserver(this))
        viewModel.enabled.observe(this, BooleanObserver(this))
        viewModel.trip.observe(this, TripObserver(this))
        viewModel.tripInfo.observe(this, HomeStatusObserver(this))
    }

    private fun setupTipButton() {
        tip_btn.setOnClickListener(HelpClickListener(this));
    }

    private fun setupViews() {
        // Scoping to the activity gives every fragment of the same activity one shared
        // HomeViewModel instance.
        viewModel =
            ViewModelProviders.of(activity!!).get<HomeViewModel>(HomeViewModel::class.java)
        //enable swipe refresh
        swipe.setBackgroundColor(Color.WHITE)
        swipe.setProgressBackgroundColorSchemeResource(R.color.green)
        //setup recycler
        recycler.layoutManager =
            LinearLayoutManager(activity, OrientationHelper.VERTICAL, false)
        adapter = HomeListAdapter(activity!!, this, true)
        recycler.adapter = adapter
        baseListener = RefreshClickListener(this)
        swipe.setOnRefreshListener(HomeRefreshListener(this))
        val intent = activity!!.intent
        // With no extras bundle the read is skipped, and a missing key also yields 0.
        if (intent!!.extras != null) {
            tripId = intent.extras!!.getInt("trip_id", 0)
        }
    }

    /**
     * Saves a minimal Trip holding only the matching time and period, wrapped in a TripHolder.
     */
    override fun onPeriodChanged(time: String, type: Trip.TripPeriod) {
        var holder: TripHolder = TripHolder();
        var trip = Trip();
        trip.matchingTime = time;
        trip.setPeriod(type)
        holder.trip = trip;
        viewModel.saveTrip(holder);
    }

    fun setLoading(loading: Boolean) {
        // Only a loading request clears the list and starts the shimmer; false still calls
        // loadTrips(false) but leaves the UI as is.
        if (loading) {
            adapter.clearItems()
            shimmerContainer.visibility = View.VISIBLE;
            shimmerContainer.startShimmer()

        }
        viewModel.loadTrips(loading)
    }

    override fun onTripAccepted(trip: Trip) {
        // A trip goes to openTrip only when it has passengers and is not STARTED; a trip with no
        // passengers, or one already STARTED (for example two passengers and STARTED), opens the
        // communication screen instead.
        if (trip.passengers.size > 0 && trip.statusValue != Trip.TripStatus.STARTED) {
            viewModel.openTrip(trip);
        } else {
            // send event to analytics
            var builder = Properties().putValue("location", "home")
            AnalyticsManager.getInstance(activity!!)
                .logEventWithProperties("navigate_car_owner", builder)
            // Kept so reload can reopen the same screen with the same extras.
            startedTrip = trip;
            //open communication activity
            var intent = Intent(activity, CommunicationEpicActivity::class.java);
            intent.putExtra(CommunicationEpicActivity.extraId, trip.id);
            intent.putExtra(CommunicationEpicActivity.extraIsTrip, true);
            intent.putExtra(
                "isMorningTrip",
                trip.period == Trip.TripPeriod.MORNING
            );
            intent.putExtra(CommunicationEpicActivity.extraPosition, 1);
            intent.putExtra(
                CommunicationEpicActivity.extraStarted,
                trip.statusValue == Trip.TripStatus.STARTED
            );
            intent.putExtra(CommunicationEpicActivity.extraTripId, trip.id);
            startActivity(intent);
        }
    }

    /**
     * Dials only when CALL_PHONE is granted; otherwise it requests the permission with code 100
     * and returns, and a grant brings control back here with the stored number.
     */
    override fun onNoteChanged(number: String) {
        FlurryAgent.logEvent("call passenger");
        this.number = number;
        val callIntent = Intent(Intent.ACTION_CALL);
        callIntent.data = Uri.parse("tel:" + number);
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                android.Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The Fragment version of requestPermissions routes the result to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), 100)
            return;
        }
        startActivity(callIntent);
    }

    override fun onTripFinished(trip: Trip) {
        ConfirmPickupDialog(context!!, this, trip).show();
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Refreshable, or this cast throws ClassCastException.
        mainCallback = context as Refreshable
    }

    /**
     * Any String posted on the bus triggers a full reload; its value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(type: String) {
        //request update
        setLoading(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundEvent(data: RefundNotification) {
        // The dismiss listener receives this fragment, so closing the pickup points dialog is
        // handled through it.
        var dialog = PickupPointsDialog(context!!, data.pickupPoints);
        dialog.setOnDismissListener(HomeDismissListener(this));
        dialog.show();
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 100 is the CALL_PHONE request from onNoteChanged; an empty result array (cancelled
        // request) does nothing and still returns early.
        when (requestCode) {
            100 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onNoteChanged(number);
                    } else {
                        DateUtils.showMessage(content, R.string.permission);
                    }
                }
                return
            }

            else -> {
            }
        }

        // Reached only for request codes other than 100.
        Toast.makeText(activity, "Location Permission denied.", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume();
        // Each return to the foreground clears the list and reloads with the shimmer.
        setLoading(true);
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so the fragment is never registered twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun referCongrates(obj: NotificationObject) {
        // Only REFERRER_CONGRATS is handled; the cast throws if event is not a non-null String.
        if (obj.type == NotificationType.REFERRER_CONGRATS) {
            var dialog = CongratsDialog(activity!!, obj.event as String);
            dialog.show();
        }

    }

    /**
     * Rebuilds the same extras as onTripAccepted for startedTrip; any exception, including
     * startedTrip never being assigned, is printed and swallowed.
     */
    override fun reload() {
        try {
            var intent = Intent(requireActivity(), CommunicationEpicActivity::class.java);
            intent.putExtra(CommunicationEpicActivity.extraId, startedTrip.id);
            intent.putExtra(CommunicationEpicActivity.extraIsTrip, true);
            intent.putExtra(
                "isMorningTrip",
                startedTrip.period == Trip.TripPeriod.MORNING
            );
            intent.putExtra(CommunicationEpicActivity.extraPosition, 1);
            intent.putExtra(
                CommunicationEpicActivity.extraStarted,
                startedTrip.statusValue == Trip.TripStatus.STARTED
            );
            intent.putExtra(CommunicationEpicActivity.extraTripId, startedTrip.id);
            startActivity(intent);
        } catch (exc: java.lang.Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Logs end_trip, sets the passed trip object itself to ENDED, then sends it wrapped in a
     * TripHolder with the flag true.
     */
    override fun onTripStarted(trip: Trip) {
        // send event to analytics
        var builder = Properties().putValue("location", "home")
        AnalyticsManager.getInstance(activity!!)
            .logEventWithProperties("end_trip", builder)
        var holder: TripHolder =
            TripHolder();
        trip.status = Trip.TripStatus.ENDED
        holder.trip = trip
        viewModel.updateTrip(trip.id, holder, true)
    }

    override fun onTripSelected(trip: Trip) {
        viewModel.loadTrip(trip.id);
    }

    /**
     * Overwrites the passed trip's seat count with i before sending the update with the flag
     * false.
     */
    override fun onTripPassengerSelected(trip: Trip, i: Int) {
        var holder: TripHolder =
            TripHolder();
        trip.seats = i
        holder.trip = trip;
        viewModel.updateTrip(trip.id, holder, false);
    }

    override fun onTripEdited(trip: Trip) {
        ConfirmTripDialog(context!!, this, trip).show()
    }

    override fun onTimeSelected(name: String, pickup: Int, trip: Int) {
        // The fragment is passed as listener, and its onConfirm receives the same pickup and trip
        // ids.
        var dialog = ConfirmDialog(activity!!, name, pickup, trip, this);
        dialog.show();
    }

    override fun onAlertChanged(p: Int, dayStatus: DayStatus) {
        viewModel.updateStatus(p, UpdateStatus(dayStatus));
    }

    /**
     * Cancels the invitation for this pickup and trip pair by sending a CANCELED status request.
     */
    override fun onConfirm(pickup: Int, trip: Int) {
        viewModel.cancelInvitation(
            pickup,
            trip,
            CancelInvitationRequest(TripStatusRequest(TripStatus.CANCELED))
        )
    }
}
