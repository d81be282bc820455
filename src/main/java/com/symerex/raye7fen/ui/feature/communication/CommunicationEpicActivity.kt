/*
 * Hosts a two-page pager holding a trip's group chat and its map. onCreate first runs initState,
 * which reads launch state either from a NAVIGATE_DRIVER notification or from plain extras. That
 * state drives the other steps: it creates the ViewModel and the chat fragment. onCreate then
 * wires the observers and tab clicks, loads data, builds the pages and selects currentPosition.
 * The second page shows RouteMapFragment once the trip has started, and TripMapFragment before
 * that. While the activity is started, it listens on EventBus for trip updates and "driver left"
 * strings, and either reloads or closes in response.
 */
package com.symerex.raye7fen.ui.feature.communication

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.symerex.raye7fen.R
import com.symerex.raye7fen.analytics.AnalyticsManager
import com.symerex.raye7fen.common.SharedPrefs
import com.symerex.raye7fen.notification.NotificationObject
import com.symerex.raye7fen.notification.NotificationType
import com.symerex.raye7fen.model.schedule.Trip as UserTrip
import com.symerex.raye7fen.ui.feature.communication.adapter.ChatFragment
import com.symerex.raye7fen.ui.feature.communication.map.TripMapFragment
import com.symerex.raye7fen.ui.feature.communication.presenter.RouteMapFragment
import com.symerex.raye7fen.ui.feature.home.HomeActivity
import com.symerex.raye7fen.ui.feature.onboarding.IntroPagerAdapter
import com.segment.analytics.Properties
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunicationEpicActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    private var isStarted = false
    lateinit var ivsTabs: Array<View>
    lateinit var sharedPrefs: SharedPrefs
    var currentPosition: Int = 0
        private set
    private var isTrip: Boolean = false
    private var targetId: Int = 0
    private var tripId: Int = 0
    lateinit var chatGroupFragment: ChatFragment
    lateinit var viewModel: CommunicationViewModel

    /**
     * Notification launches force the navigation page (1) in started mode. Every other launch
     * reads the position, ids and flags from the extras.
     */
    private fun initState() {
        if (intent.hasExtra(EXTRA_NOTIFICATION) &&
            (intent.getSerializableExtra(EXTRA_NOTIFICATION) as NotificationObject).type == NotificationType.NAVIGATE_DRIVER
        ) {
            val analyticsManager = AnalyticsManager.getInstance(this)
            val eventProperties = Properties()
            eventProperties.putValue("location", "notification")
            analyticsManager.logEventWithProperties("navigate_car_owner", eventProperties)

            val notification = intent.getSerializableExtra(EXTRA_NOTIFICATION) as NotificationObject
            val trip = notification.event as UserTrip
            currentPosition = 1
            targetId = trip.id
            isTrip = true
            isStarted = true
            tripId = trip.id
            // RouteMapFragment reads the mode and the trip from these extras.
            intent.putExtra(EXTRA_IS_TRIP, true)
            intent.putExtra(EXTRA_ID, trip.id)
        } else {
            // The non-null assertion throws if the activity was started with no extras at all;
            // missing keys default to 0 or false.
            currentPosition = intent.extras!!.getInt(EXTRA_POSITION, 0)
            targetId = intent.getIntExtra(EXTRA_ID, 0)
            isTrip = intent.extras!!.getBoolean(EXTRA_IS_TRIP)
            isStarted = intent.extras!!.getBoolean(EXTRA_STARTED)
            // Without a trip_id extra, the chat uses targetId; an id of 42 alone opens the chat
            // for "42".
            tripId = intent.getIntExtra(EXTRA_TRIP_ID, targetId)
        }
        sharedPrefs = SharedPrefs.getInstance(this)
        viewModel = ViewModelProviders.of(
            this,
            CommunicationViewModelFactory(
                sharedPrefs = sharedPrefs,
                useAlternateSource = isTrip,
                targetId = targetId
            )
        )
            .get(CommunicationViewModel::class.java)
        chatGroupFragment = ChatFragment.newInstance(tripId.toString())

        // This dismisses the notification that launched the screen; a missing id would cancel id
        // 0. Any exception from the system service is swallowed.
        if (intent.hasExtra(EXTRA_NOTIFICATION_ID)) {
            try {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0)
                notificationManager.cancel(notificationId)
            } catch (e: Exception) {
                // ignore
            }

        }
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_chat).setOnClickListener(ChatTabClickListener(this))
        findViewById<TextView>(R.id.tv_nav).setOnClickListener(NavTabClickListener(this))
    }

    private fun observeViewModel() {
        viewModel.errorState.observe(this, ErrorObserver(this))

        viewModel.toastMessage.observe(this, ToastObserver(this))

        viewModel.loadingState.observe(this, TabsVisibilityObserver(this))
    }

    private fun setupViewPager() {

        val pageAdapter =
            IntroPagerAdapter(supportFragmentManager)

        pageAdapter.addFragment(chatGroupFragment)

        val tab1: TextView = findViewById(R.id.tv_chat)
        val tab2: TextView = findViewById(R.id.tv_nav)

        // Tab order matches page order, so a page index can select its tab directly in
        // highlightTab.
        ivsTabs = arrayOf(tab1, tab2)
        if (isStarted) {
            pageAdapter.addFragment(RouteMapFragment())
            findViewById<TextView>(R.id.tv_nav).text = getString(R.string.navigation)
        } else {
            val mapFragment: Fragment = TripMapFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_trip", isTrip)
            mapFragment.arguments = bundle

            pageAdapter.addFragment(mapFragment)
            findViewById<TextView>(R.id.tv_nav).text = getString(R.string.staticmap)
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = pageAdapter

        // The tab row is hidden whenever the adapter reports a single page.
        if (pageAdapter.count == 1) {
            val tabLayout: RelativeLayout = findViewById(R.id.tabs)
            tabLayout.visibility = View.GONE
        }

        viewPager.addOnPageChangeListener(this)

    }

    /**
     * All tabs are deselected first so that exactly one stays selected. An index outside ivsTabs
     * throws.
     */
    private fun highlightTab(i: Int) {
        for (j in ivsTabs.indices) {
            ivsTabs[j].isSelected = false
        }
        ivsTabs[i].isSelected = true
    }

    override fun onPageSelected(position: Int) {
        highlightTab(position)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // This matters for the call from onCreate, where the pager has not yet moved to
        // currentPosition. When the pager itself reports a selection, the item is already current.
        viewPager.setCurrentItem(position)
        // The chat subscribes only while its page is shown and unsubscribes when the map page is
        // selected.
        if (position == 0) {
            chatGroupFragment.subscribe()
        } else {
            chatGroupFragment.unsubscribe()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * super is not called, so pressing back opens HomeActivity instead of finishing this screen.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, HomeActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_nav_pager)
        initState()
        observeViewModel()
        bindClickListeners()
        // Data loading starts before the pages exist, but the observers are already attached.
        viewModel.loadData()
        setupViewPager()
        // Setting the adapter does not report the first page, so the selection is applied by hand
        // to run the tab highlight and chat subscription.
        onPageSelected(currentPosition)
    }

    /**
     * Only updates for targetId count here: a trip with no passengers left closes the screen, and
     * any other update reloads the data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserTrip) {
        if (event.id == targetId) {
            if (event.passengers.size == 0) {
                finish()
            } else {
                viewModel.loadData()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration covers only onStart to onStop, so events posted while the activity is
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {

        // Only this exact string closes the screen; every other string is ignored.
        if (event == "driver left") {
            finish()
        }
    }


    companion object {
        /**
         * The keys are private but read through the getters below by callers that build launch
         * intents.
         */
        private var EXTRA_POSITION = "position"
        private var EXTRA_ID = "id"
        private var EXTRA_IS_TRIP = "isTrip"
        private var EXTRA_STARTED = "started"
        private var EXTRA_NOTIFICATION = "notification_extra"
        private var EXTRA_NOTIFICATION_ID = "notificationId"
        private var EXTRA_TRIP_ID = "trip_id"

        val extraPosition: String
            get() = EXTRA_POSITION

        val extraId: String
            get() = EXTRA_ID

        val extraIsTrip: String
            get() = EXTRA_IS_TRIP

        val extraStarted: String
            get() = EXTRA_STARTED

        val extraNotification: String
            get() = EXTRA_NOTIFICATION

        val extraNotificationId: String
            get() = EXTRA_NOTIFICATION_ID

        val extraTripId: String
            get() = EXTRA_TRIP_ID
    }


}
