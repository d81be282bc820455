/*
 * Shows the home list of trips and pickups and routes user actions from the list adapter (through
 * HomeCallbacks) and from InvitationDialog into the HomeViewModel, which it shares with the host
 * activity. Results come back through LiveData observers registered in observeViewModel, and
 * pushed events arrive over EventBus while the fragment is started, mostly ending in a dialog.
 * onAttach must see a Refreshable host, and onActivityCreated sets up the view model and adapter
 * before onResume's reload uses them. Most reloads go through setLoading, which every onResume
 * triggers with a full refresh.
 */
package com.symerex.raye7fen.ui.feature.home

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.crashlytics.android.Crashlytics
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.FirebaseDatabase
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.DateUtils
import com.symerex.raye7fen.invitation.InvitationDialog
import com.symerex.raye7fen.notification.NotificationObject
import com.symerex.raye7fen.notification.NotificationType
import com.symerex.raye7fen.model.notification.Notification2
import com.symerex.raye7fen.model.pickup.Driver
import com.symerex.raye7fen.model.pickup.InvitationStatus
import com.symerex.raye7fen.model.pickup.PassengerAdded
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.pickup.PickupHolder
import com.symerex.raye7fen.model.pickup.RefundNotification
import com.symerex.raye7fen.model.pickup.UpdateInvitationRequest
import com.symerex.raye7fen.model.pickup.UpdateInvitationSeenStatus
import com.symerex.raye7fen.model.request.DayStatus
import com.symerex.raye7fen.model.request.UpdateStatus
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.ui.feature.base.NoOpClickListener
import com.symerex.raye7fen.ui.feature.matcheddivers.MatchedDriversActivity
import com.symerex.raye7fen.ui.popups.ConfirmDialog
import com.segment.analytics.Properties
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : Fragment(), HomeCallbacks, InvitationDialog.InvitationListener {

    /**
     * Fetched from the activity's ViewModelProvider in initViews, so the fragment and its host
     * activity get the same instance.
     */
    lateinit var viewModel: HomeViewModel
    lateinit var sharedPrefs: AppPreferences
    lateinit var listener: NoOpClickListener
    lateinit var adapter: HomeListAdapter
    /**
     * Kept so that onRequestPermissionsResult can retry the call with this number once CALL_PHONE
     * is granted.
     */
    lateinit var callNumber: String
    /**
     * Stays 0 when the activity's intent has no extras or no "pickup_id" key.
     */
    var pickupId: Int = 0
    /**
     * Assigned in onAttach by casting the host context, so a host that is not Refreshable throws
     * ClassCastException on attach.
     */
    lateinit var mainCallback: Refreshable

    // Sets up the tip button click listener
    private fun setupTipButton() {
        requireView().findViewById<ImageView>(R.id.tip_btn).setOnClickListener(ScheduleHelpClickListener(this))
    }

    // Attaches lifecycle observers for LiveData updates
    private fun observeViewModel() {
        // The fragment is the lifecycle owner, so LiveData delivers values only while it is at
        // least started and drops these observers when it is destroyed.
        viewModel.invitationSent.observe(this, LoadingStateObserver(this))
        viewModel.statusUpdate.observe(this, ScheduleDataObserver(this))
        viewModel.enabled.observe(this, ProgressObserver(this))
        viewModel.pickup.observe(this, InvitationObserver(this))
        viewModel.pickupResponse.observe(this, InvitationAcceptedObserver(this))
        viewModel.pickupSuccess.observe(this, RejectInvitationObserver(this))
        viewModel.subtitleText.observe(this, PurchaseObserver(this))
        viewModel.statusText.observe(this, InvitationPurchaseObserver(this))
    }

    // Initializes views, adapter, refresh listener and pickup ID from intent
    private fun initViews() {
        // Must run before observeViewModel and setLoading, because viewModel is lateinit and is
        // first assigned here.
        viewModel = ViewModelProviders.of(activity!!).get(HomeViewModel::class.java)
        sharedPrefs = AppPreferences.getInstance(activity)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setBackgroundColor(Color.WHITE)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setProgressBackgroundColorSchemeResource(R.color.colorPrimaryDark)
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = HomeListAdapter(activity!!, this, false)
        recycler.adapter = adapter

        listener = HomeFragmentClickListener(this)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(SwipeRefreshListener(this))

        val intent = activity!!.intent
        // Checks the extras bundle first; getInt then falls back to 0 if the key is missing.
        if (intent.extras != null) {
            pickupId = activity!!.intent.extras!!.getInt("pickup_id", 0)
        }
    }

    // Creates a new pickup for the selected time and period
    override fun onPeriodSelected(time: String, shift: Trip.TripPeriod) {
        // Only the departure time and shift are set; all other pickup fields keep their
        // constructor defaults.
        val holder = PickupHolder()
        val details = PickupDetails()
        details.departureTimeFrom = time
        details.shift = shift
        holder.pickup = details
        viewModel.addPickup(holder)
    }

    // Opens the matched drivers screen for the pickup
    override fun onPickupRemoved(pickup: PickupDetails) {
        val intent = Intent(activity, MatchedDriversActivity::class.java)
        intent.putExtra("pickup", pickup)
        startActivity(intent)
    }

    // Shows the shimmer and clears the list when refreshing, then loads the trips
    fun setLoading(refresh: Boolean) {
        // A refresh empties the list and shows the shimmer placeholder. A non-refresh reload
        // leaves the current items on screen. The view model is told which kind it is in both
        // cases.
        if (refresh) {
            adapter.clearItems()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.VISIBLE
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
        }
        viewModel.loadTrips(refresh)
    }

    // Calls the driver's number, asking for the call permission first if needed
    override fun onNoteChanged(number: String) {
        Crashlytics.log("call driver")
        callNumber = number
        // ACTION_CALL places the call directly rather than opening the dialer, so it needs
        // CALL_PHONE. The number is stored above before the check so a granted permission can
        // retry it.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$number")
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is the value onRequestPermissionsResult matches. The call is not
            // started until that callback comes back.
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 100)
            return
        }

        startActivity(intent)
    }

    // Shows dialogs based on new points added notification type
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newPointsAdded(notificationObject: NotificationObject) {
        // The event payload is cast according to its type: a String for the two message types and
        // PassengerAdded for PASSENGER_ACCEPTED. Any other type is ignored.
        when (notificationObject.type) {
            NotificationType.AUTO_ADD_POINTS -> {
                MessageOkDialog(context!!, notificationObject.event as String).show()
            }
            NotificationType.REFERRER_CONGRATS -> {
                ConfirmDialog(activity!!, notificationObject.event as String).show()
            }
            NotificationType.PASSENGER_ACCEPTED -> {
                PassengerAddedDialog(requireContext(), notificationObject.event as PassengerAdded).show()
            }
            else -> {}
        }
    }

    /**
     * initViews runs first because observeViewModel reads the viewModel it assigns.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        observeViewModel()
        setupTipButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainCallback = context as Refreshable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    // Passes trip start notifications on to the adapter
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Notification2) {
        // The type is compared without regard to case, so "trip_started" matches too. Any other
        // notification type is ignored.
        if (event.type.equals("TRIP_STARTED", ignoreCase = true)) {
            adapter.startPickup(event.pickupId)
        }
    }

    // Handles refund notifications by showing a points dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundEvent(data: RefundNotification) {
        // RefreshOnDismissListener is attached before show() so that it is in place when the
        // dialog closes.
        val dialog: Dialog = PickupPointsDialog(context!!, data.pickupPoints)
        dialog.setOnDismissListener(RefreshOnDismissListener(this))
        dialog.show()
    }

    // Calls the driver once the permission is granted, otherwise shows a message
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // On grant, the call goes back through onNoteChanged with the stored number, which now
            // passes the permission check and starts the call. On denial, a snackbar is shown on
            // the content layout.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onNoteChanged(callNumber)
            } else {
                DateUtils.showSnackBar(requireView().findViewById<ConstraintLayout>(R.id.content), R.string.must_enable_read_contacts)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume clears the list and reloads it. FragmentDismissListener calls this method
        // directly when the invitation dialog closes, so that path reloads the list as well.
        setLoading(true)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the @Subscribe methods receive events only
        // between onStart and onStop, and always on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Shows the pickup cancellation dialog
    override fun onPickupAccepted(pickup: PickupDetails) {
        Crashlytics.log("cancel pickup")
        ConfirmPickupDialog(context!!, this, pickup).show()
    }

    /**
     * EventBus picks this overload of onMessageEvent by its parameter type. A posted PickupDetails
     * opens the invitation dialog, and then the system notification whose id equals the pickup id
     * is cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cancelEvent: PickupDetails) {
        onPickupCancelled(cancelEvent)
        val notificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(cancelEvent.id)
    }

    override fun onReject(subscriptionId: Int, pickupId: Int) {
        // The subscription id is passed first and the pickup id second, the reverse of this
        // method's parameter order.
        viewModel.loadTripSeats(subscriptionId, pickupId)
    }

    // Stores the pickup, reloads the trips and marks the pickup as picked in Firebase
    override fun onInvitationChanged(acceptance: Int, driver: Driver) {
        // Saves the id and reloads without clearing the list, then sets the "picked" flag under
        // that pickup's node in Firebase. For example, acceptance 42 writes true to
        // pickups/42/picked.
        sharedPrefs.stoppedPickup = acceptance
        setLoading(false)
        FirebaseDatabase.getInstance().reference.child("pickups").child(acceptance.toString()).child("picked").setValue(true)
    }

    // Shows the invitation dialog and marks the invitation as seen
    override fun onPickupCancelled(pickup: PickupDetails) {
        val analytics = AnalyticsManager.getInstance(activity!!)
        val properties = Properties()
        properties.putValue("location", "Home")
        analytics.logEventWithProperties("view_invitation", properties)
        // The fragment is passed in as the dialog's InvitationListener. Because show() does not
        // block, the seen-status update below is sent as soon as the dialog appears, whatever the
        // user then chooses.
        val dialog: Dialog = InvitationDialog(context, pickup, this)
        dialog.setOnDismissListener(FragmentDismissListener(this))
        dialog.show()
        viewModel.updateInvitation(pickup.id, pickup.tripPickupRequest.id, UpdateInvitationRequest(UpdateInvitationSeenStatus(InvitationStatus.SEEN)))
    }

    // Loads pickup details when a pickup item is selected
    override fun onPickupSelected(pickup: PickupDetails) {
        viewModel.loadPickup(pickup.id)
    }

    override fun onAccept(pickupId: Int, subscriptionId: Int) {
        // Arguments are passed in the same order they arrive: pickup id first, subscription id
        // second.
        viewModel.respondToInvitation(pickupId, subscriptionId)
    }

    // Updates the day status of the subscription
    override fun onAlertChanged(subscriptionId: Int, status: DayStatus) {
        // The day status is wrapped in UpdateStatus before it is sent.
        viewModel.updateStatus(subscriptionId, UpdateStatus(status))
    }
}
