/*
 * Runs the home screen. On creation it reads the stored user from SharedPrefs, builds
 * HomeViewModel through ViewModelFactory, and chooses the passenger or driver home fragment from
 * the user's usage mode. View clicks and LiveData streams are handed to small listener and
 * observer classes that each receive this activity. A NotificationObject passed in the
 * "notificationExtra" extra, at creation or through onNewIntent, is sent by its type to view-model
 * calls that update invitations, pickups or trips. The activity also acts as Refreshable and as
 * InvitationListener, passing reload, accept and reject on to the view model.
 */
package com.symerex.raye7fen.ui.feature.home

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.iid.FirebaseInstanceId
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.RouteMode
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.evaluation.EvaluationResponse
import com.symerex.raye7fen.notification.DeliveryStatus
import com.symerex.raye7fen.notification.NotificationObject
import com.symerex.raye7fen.notification.NotificationStatus
import com.symerex.raye7fen.notification.NotificationStatusRequest
import com.symerex.raye7fen.notification.NotificationType
import com.symerex.raye7fen.model.pickup.InvitationStatus
import com.symerex.raye7fen.model.pickup.PickupRequest
import com.symerex.raye7fen.model.pickup.UpdateInvitationRequest
import com.symerex.raye7fen.model.pickup.UpdateInvitationSeenStatus
import com.symerex.raye7fen.model.pickup.PickupDetails as UserPickup
import com.symerex.raye7fen.model.schedule.TripHolder
import com.symerex.raye7fen.model.schedule.Trip as UserTrip
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.ui.feature.base.CustomeProgressDialog
import com.symerex.raye7fen.ui.feature.base.ViewModelFactory
import com.symerex.raye7fen.ui.feature.home.evaluation.EvaluationFragment
import com.symerex.raye7fen.ui.feature.tutorial.TutorialActivity
import com.symerex.raye7fen.invitation.InvitationDialog
import com.segment.analytics.Properties
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : AppCompatActivity(), Refreshable, InvitationDialog.InvitationListener {

  // Set in initUser. ViewModelProviders returns the same instance for this activity while its
  // ViewModelStore lives, so the second initUser call from onNewIntent keeps the view model that
  // the observers were attached to.
  lateinit var viewModel: HomeViewModel
  lateinit var progressDialog: CustomeProgressDialog
  // Holds the current user and flags such as "logged_in", "tutorial_passenger" and
  // "tutorial_driver".
  lateinit var sharedPrefs: SharedPrefs

  // The fragment created most recently by showFragment.
  lateinit var curFragment: Fragment

  // popBackStack only enqueues a pop, so the count read on the second check still includes entries
  // whose pops were queued just before.
  override fun onBackPressed() {
    val mBottomSheetBehavior: BottomSheetBehavior<*> =
        BottomSheetBehavior.from<LinearLayout>(join_community_bottom_sheet)
    if (mBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
      val count = supportFragmentManager.backStackEntryCount
      // With a count of 0 the range 1..0 is empty, and nothing is queued.
      for (i in 1..count) {
        supportFragmentManager.popBackStack()
      }
    }
    if (supportFragmentManager.backStackEntryCount == 1) {
      supportFragmentManager.popBackStack()
    }
    super.onBackPressed()
  }

  // Called from onCreate and again from onNewIntent, so each new intent repeats analytics
  // identification and replaces the role fragment.
  private fun initUser() {
    sharedPrefs = SharedPrefs.getInstance(this)
    progressDialog = CustomeProgressDialog(this)
    val factory =
      ViewModelFactory(sharedPrefs)
    viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel::class.java)
    AnalyticsManager.getInstance(this).identifyUser(sharedPrefs.user)
    AnalyticsManager.getInstance(this).setUserProperties(sharedPrefs.user)
    applyUserRole(sharedPrefs.user)
  }

  // Each listener receives the activity so it can reach its views and its view model.
  private fun bindClickListeners() {
    menu_btn.setOnClickListener(SideMenuClickListener(this))
    tv_usage.setOnClickListener(ModeSwitchClickListener(this))
    points_lo.setOnClickListener(PointsClickListener(this))
    monthly_revenue_cv.setOnClickListener(GreatRevenueClickListener(this))
  }

  // Every observer is bound to this activity's lifecycle, so LiveData only delivers updates while
  // the activity is at least started.
  private fun observeViewModel() {
    viewModel.result.observe(this, ProfileObserver(this))
    viewModel.loading.observe(this, LoadingObserver(this))
    viewModel.error.observe(this, ErrorObserver(this))
    viewModel.messageText.observe(this, ToastObserver(this))
    viewModel.count.observe(this, IntToastObserver(this))
    viewModel.currentUser.observe(this, RestartActivityObserver(this))
    viewModel.refreshing.observe(this, BottomSheetVisibilityObserver(this))
    viewModel.showDriverPrompt.observe(this, EvaluationPromptObserver(this))
    viewModel.showPassengerPrompt.observe(this, RatingPromptObserver(this))
    viewModel.showConfirm.observe(this, HomeFragmentObserver(this))
    viewModel.ready.observe(this, ShowFragmentObserver(this))
    viewModel.notice.observe(this, ErrorMessageObserver(this))
    viewModel.pairResult.observe(this, ResultMessageObserver(this))
    viewModel.tripDeleted.observe(this, ActivityResumeObserver(this))
    viewModel.updatedUser.observe(this, PointsObserver(this))
    viewModel.message.observe(this, TurnAllDaysOnPromptObserver(this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_home)
    setSupportActionBar(toolbar)
    // initUser must run before observeViewModel and bindClickListeners, because it assigns the
    // lateinit viewModel and sharedPrefs that they read.
    initUser()
    observeViewModel()
    bindClickListeners()
    registerPushToken()
    // Only fine location is checked here; requestLocationPermission checks fine and coarse again
    // before asking.
    if (!hasLocationPermission()) requestLocationPermission()
    if (intent.hasExtra("notificationExtra")) {
      val notification = intent.getSerializableExtra("notificationExtra") as NotificationObject
      handleNotification(notification)
    }
  }

  // Runs when the running activity receives a new intent. Observers stay attached from onCreate,
  // so only user setup and click wiring are redone. The notification is read from the intent
  // parameter, not from the activity's intent property.
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    initUser()
    bindClickListeners()
    if (intent.hasExtra("notificationExtra")) {
      val notification = intent.getSerializableExtra("notificationExtra") as NotificationObject
      handleNotification(notification)
    }
  }

  public override fun onResume() {
    super.onResume()
    // Asks the view model to reload the user on every resume, then shows the revenue of the user
    // currently stored in SharedPrefs.
    viewModel.loadCurrentUser()
    monthly_revenue_tv.text = "${sharedPrefs.user.monthlyRevenue}"
  }

  // Refreshable callback that sends the stored user to the view model.
  override fun reload() {
    viewModel.updateUser(sharedPrefs.user)
  }

  // Creates the class through its no-argument constructor and swaps it into R.id.fragment under
  // the given tag. Exceptions from creation are only printed.
  private fun showFragment(f: Class<*>, tag: String) {
    try {
      curFragment = f.newInstance() as Fragment
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val ft = supportFragmentManager.beginTransaction()
    ft.replace(R.id.fragment, curFragment, tag)
    ft.commit()
  }

  private fun requestLocationPermission() {
    val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // Both permissions are requested together, and only when at least one of them is not granted.
    if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            ==
            PackageManager.PERMISSION_GRANTED)
    ) {
      // 107 is the location permission request code
      ActivityCompat.requestPermissions(this, permissions, 107)
    }
  }

  // A null usage mode sets "logged_in" to false and changes nothing on screen. PASSENGER shows the
  // passenger home with a switch-to-driver label, and any other mode shows the driver home with a
  // switch-to-passenger label.
  private fun applyUserRole(user: UserProfile) {
    if (user.usageMode != null) {
      sharedPrefs.setBoolean("logged_in", true)
      if (user.usageMode == RouteMode.PASSENGER) {
        tv_usage.setText(R.string.change_to_driver)
        tv_usage.setCompoundDrawablesWithIntrinsicBounds(
          resources.getDrawable(R.drawable.steering_wheel),
          null,
          null,
          null
        )
        showFragment(HomeFragment::class.java, "passnegerFragment")
        // The tutorial flags default to true, so the tutorial opens whenever no false value has
        // been stored under the key for that role.
        if (sharedPrefs.getBoolean("tutorial_passenger", true)) {
          startActivity(Intent(this, TutorialActivity::class.java))
        }
      } else {
        tv_usage.setText(R.string.change_to_passenger)
        tv_usage.setCompoundDrawablesWithIntrinsicBounds(
          resources.getDrawable(R.drawable.passenger_seat),
          null,
          null,
          null
        )
        // Show driver fragment
        showFragment(DriverHomeFragment::class.java, "driverFragment")
        if (sharedPrefs.getBoolean("tutorial_driver", true)) {
          startActivity(Intent(this, TutorialActivity::class.java))
        }
      }
    } else {
      sharedPrefs.setBoolean("logged_in", false)
    }
  }

  // Adds EvaluationFragment as a dialog with the response in its "response" argument, and the user
  // cannot cancel it.
  private fun showEvaluationFragment(r: EvaluationResponse) {
    val fragment = EvaluationFragment()

    val args = Bundle()

    args.putSerializable("response", r)
    fragment.arguments = args

    fragment.isCancelable = false

    // The tag lookup stops a second evaluation dialog from being added while one exists.
    // commitAllowingStateLoss lets the add go through even after state has been saved.
    if (supportFragmentManager.findFragmentByTag("evaluation fragment") == null) {
      val transition = supportFragmentManager.beginTransaction()

      transition.add(fragment, "evaluation fragment")
      transition.commitAllowingStateLoss()
    }
  }

  private fun showPickupDialog(pickup: UserPickup) {
    // This activity is passed as the InvitationListener, so accept and reject from the dialog
    // arrive in onAccept and onReject.
    val dialog = InvitationDialog(this, pickup, this)
    dialog.setOnDismissListener(ActivityResumeDismissListener(this))
    dialog.show()
  }

  private fun registerPushToken() {
    // The instance ID is fetched asynchronously, and PushTokenListener receives the finished task.
    FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
      PushTokenListener(this)
    )
  }

  private fun hasLocationPermission() =
      ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
      PackageManager.PERMISSION_GRANTED

  override fun onAccept(pickupId: Int, tripId: Int) {
    viewModel.respondToInvitation(pickupId, tripId)
  }

  // Rejecting does not update the invitation here; it only asks the view model to load the trip
  // seats for that pickup and trip.
  override fun onReject(pickupId: Int, tripId: Int) {
    viewModel.loadTripSeats(pickupId, tripId)
  }

  // Each branch expects notification.event to have the class that goes with its type, and the cast
  // throws if it does not. Types that are not listed are ignored.
  private fun handleNotification(notification: NotificationObject) {
    when (notification.type) {
      NotificationType.PASSENGER_ACCEPT_INVITATION -> {
        AnalyticsManager.getInstance(this).logEventWithProperties(
                "accept_invitation",
                Properties().apply { putValue("location", "notification") })
        val pickup = notification.event as UserPickup
        // After responding, the system notification is cancelled, using the pickup id as its
        // notification id.
        viewModel.respondToInvitation(pickup.id, pickup.tripPickupRequest.id)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(pickup.id)
      }
      NotificationType.PASSENGER_VIEW_INVITATION -> {
        AnalyticsManager.getInstance(this).logEventWithProperties(
                "view_invitation",
                Properties().apply { putValue("location", "notification") })
        val pickup = notification.event as UserPickup
        showPickupDialog(pickup)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(pickup.id)
        // Opening the invitation from a notification marks it SEEN through the view model.
        viewModel.updateInvitation(
                pickup.id,
                pickup.tripPickupRequest.id,
                UpdateInvitationRequest(
                        updateInvitationSeenStatus =
                        UpdateInvitationSeenStatus(
                                InvitationStatus.SEEN
                        )
                )
        )
      }
      NotificationType.ADD_PASSENGER -> {
        val pickup = notification.event as PickupRequest
        // The analytics event depends on whether the request type is exactly "REQUEST_DRIVERS".
        if (pickup.type == "REQUEST_DRIVERS")
          AnalyticsManager.getInstance(this).logEventWithParams("add_by_selected_car_owner")
        else AnalyticsManager.getInstance(this).logEventWithParams("add_by_not_selected_car_owner")
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(pickup.pickupId)
        viewModel.updatePickup(pickup)
        // The notification log entry with this notificationLogId is marked SEEN.
        viewModel.updateNotificationStatus(pickup.notificationLogId, NotificationStatusRequest(NotificationStatus(
          DeliveryStatus.SEEN)))
      }
      NotificationType.END_TRIP -> {
        AnalyticsManager.getInstance(this).logEventWithProperties(
            "end_trip",
            Properties().apply { putValue("location", "notification") })
        val trip = notification.event as UserTrip
        // The trip is marked ENDED locally, wrapped in a TripHolder, and sent as a modification of
        // the trip with its id.
        val tripHolder = TripHolder()
        trip.status = UserTrip.TripStatus.ENDED
        tripHolder.trip = trip
        viewModel.updateTrip(trip.id, tripHolder, isModify = true)
      }
      else -> {}
    }
  }
  companion object {
    /**
     * Gives other classes an entry point to the private showEvaluationFragment on a given
     * activity.
     */
    fun showEvaluation(activity: HomeActivity, request: EvaluationResponse) {
      activity.showEvaluationFragment(request)
    }
  }
}
