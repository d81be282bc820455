/*
 * Runs one trip's chat screen over PubNub; the channel name comes from the fragment arguments and
 * is also used as the trip id, so it must parse as an Int. onActivityCreated sets things up in a
 * fixed order: state, adapters, LiveData observers, UI listeners, then the channel subscription.
 * An outgoing text or picked location appears first with SENDING status and is published as an
 * unstored notification; onSendMessage then publishes a stored copy. Incoming messages from others
 * are marked seen by adding the current user to seenBy and republishing them. The pubnub_channel
 * preference holds the channel name while the screen is active.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.compat.ui.PlacePicker
import com.instabug.library.Instabug
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.buildNotificationObject
import com.symerex.raye7fen.common.dpToPx
import com.symerex.raye7fen.common.parseChatMessage
import com.symerex.raye7fen.model.trip.Ride
import com.symerex.raye7fen.push.ChatUser
import com.symerex.raye7fen.push.MessageStatus
import com.symerex.raye7fen.push.PNMessage
import com.symerex.raye7fen.ui.feature.communication.CommunicationViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import kotlinx.android.synthetic.main.fragment_chats.*
import kotlinx.android.synthetic.main.popup_wrong_chat.view.*

class ChatFragment  : Fragment(), MessageAdapter.MessageListener {

    // Scoped to the activity, so other fragments of the same activity get this same instance; it
    // supplies the PubNub client and the ride and message LiveData.
    lateinit var viewModel: CommunicationViewModel
    lateinit var chatAdapter: MessageAdapter
    lateinit var passengersAdapter : ImageUrlAdapter
    lateinit var sharedPrefs : AppPreferences
    // Set from the arguments in initState. Publishing, subscribing and the incoming-message filter
    // all use it, and outgoing messages store it through toInt as the trip id, so a non-numeric
    // name throws NumberFormatException.
    lateinit  var chanelName: String
    // Each showPopup call replaces it, and identifyUser dismisses the one shown last, so a popup
    // must have been shown before identifyUser runs.
    lateinit var popup: PopupWindow
    lateinit var pubnubListener : SubscribeCallback
    // Added to the client in subscribe (onResume) and removed in unsubscribe (onPause), so it gets
    // events only while the fragment is resumed.
    private val messageCallback = MessageSubscribeCallback(this)
    // Kept so that the keyboard listener registered in setupListeners can be released in
    // onDestroyView.
    private var keyboardUnregistrar: Unregistrar? = null
    // Read-only access to chanelName; it throws before initState has run.
    val channelName: String get() = chanelName

    companion object {
        /**
         * The name is stored under channel_name and read back in initState. It should be the
         * decimal trip id, for example "42".
         */
        fun newInstance(chanelName: String): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = Bundle().apply {
                putString("channel_name", chanelName)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(
        R.layout.fragment_chats, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initState must run first, because the adapters, observers and listeners all read
        // sharedPrefs, viewModel or chanelName.
        initState()
        setupRecyclerViews()
        observeViewModel()
        setupListeners()
        // The channel subscription happens once per view creation. Adding and removing the message
        // listener follows onResume and onPause instead.
        viewModel.pubNub.subscribe().channels(listOf(chanelName)).execute()
        sharedPrefs.setString("pubnub_channel", chanelName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10012 is the request code used by openPlacePicker. Cancelled picks and other request
        // codes are ignored.
        if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {

            val pickLocation = PlacePicker.getPlace(this.activity!!, data!!)
            // For example, latitude 30.05 and longitude 31.23 give "geo:30.05,31.23", which is
            // sent as the message text.
            val location = "geo:${pickLocation.latLng.latitude},${pickLocation.latLng.longitude}"

            val user= sharedPrefs.user

            val message = PNMessage(user.userId,location.trim(), user.personalImageLowQ ,
                user.firstName, user.lastName, chanelName.toInt(), arrayListOf(),
                arrayListOf(), MessageStatus.SENDING)
            sendMessage(message)
        }
    }

    private fun initState() {
        sharedPrefs = AppPreferences.getInstance(context)
        viewModel = ViewModelProviders.of(activity!!).get(CommunicationViewModel::class.java)
        // The !! throws if the argument is absent, so the fragment must be created through
        // newInstance.
        chanelName = arguments?.getString("channel_name")!!
    }

    private fun setupRecyclerViews() {
        // Setup chat adapter.
        chatAdapter =
            MessageAdapter(sharedPrefs.user, this)
        // With reverseLayout set to true, position 0 sits at the bottom, so prepending a message
        // and scrolling to 0 shows the newest message at the bottom.
        recyclerMessages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
        recyclerMessages.adapter = chatAdapter

        // Setup passengers adapter.
        passengersAdapter =
            ImageUrlAdapter()
        // A horizontal strip of passenger photos, filled by showRide.
        recyclerPassengers.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerPassengers.adapter = passengersAdapter
    }

    override fun onResume() {
        super.onResume()
        subscribe()
    }

    override fun onPause() {
        super.onPause()
        unsubscribe()
    }

    override fun onStop() {
        super.onStop()
        // The channel preference is cleared here as well as in onPause.
        sharedPrefs.setString("pubnub_channel", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
    }

    // Play Services errors are only logged, so the tap does nothing when the picker cannot start.
    private fun openPlacePicker(){
        val builder = PlacePicker.IntentBuilder()
        try {
            startActivityForResult(builder.build(this.activity), 10012)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

    }

    private fun setupListeners() {
        // Runs on each keyboard change. Closing the keyboard while the list is empty triggers a
        // reload attempt.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(this.activity!!) { isOpen ->
            if (!isOpen) {
                if (chatAdapter.itemCount == 0) { // Only try to reload if list is empty.
                    viewModel.retryLoad()
                }
            }
        }

        btn_lcation.setOnClickListener { openPlacePicker() }
        // Send button click listener.
        send_btn.setOnClickListener {
            val text = et_msg.text.toString()
            // Blank input, such as only spaces, sends nothing and leaves the field as it is; any
            // other text is trimmed before sending.
            if (text.isNotBlank()) {
                val user= sharedPrefs.user

                val message = PNMessage(user.userId,text.trim(), user.personalImageLowQ ,
                    user.firstName, user.lastName, chanelName.toInt(), arrayListOf(),
                    arrayListOf(), MessageStatus.SENDING)
                // Clearing the field fires the text watcher below, which closes the attach area if
                // it is open.
                et_msg.setText("")
                sendMessage(message)
            }
        }

        // Hide attach area.
        attach_iv.setOnClickListener {
            // Turns the icon back to 0 degrees, then hides the passenger strip and the location
            // button.
            attach_iv.animate().setInterpolator(FastOutSlowInInterpolator()).rotation(0f).start()
            recyclerPassengers.visibility = View.GONE
            btn_lcation.visibility = View.GONE
        }

        // Show attach area.
        et_msg.setOnClickListener {
            if ( recyclerPassengers.visibility == View.VISIBLE) {
                // Close attach area if users clicks on edit text.
                attach_iv.callOnClick()
            }
        }

        // Text watcher to close attach area if user starts typing.
        et_msg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if ( recyclerPassengers.visibility == View.VISIBLE) {
                    // Close attach area if users starts typing
                    attach_iv.callOnClick()
                }
            }
        })

        menu.setOnClickListener { showPopup(menu) }

        pubnubListener =  object : SubscribeCallback() {
            override fun message(pubnub: PubNub, message: PNMessageResult) {
                val chatMessage = parseChatMessage(message.message)
                // PubNub delivers callbacks on its own thread, so list changes are posted to the
                // UI thread.
                activity!!.runOnUiThread {

                    if (chatMessage != null) {
                        // Only show messages that belong to this channel.
                        val channel = chatMessage.tripId.toString()
                        // The channel must be in plain decimal form to match here: tripId 7
                        // becomes "7", so a name such as "07" never matches.
                        if (channel == chanelName) {
                        chatAdapter.prependMessage(chatMessage)
                        recyclerMessages.smoothScrollToPosition(0)
                        // Messages sent by the current user are left unmarked, because
                        // markMessagesRead filters them out.
                        markMessagesRead(listOf(chatMessage))
                        }
                    }
                }
            }

            override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) { }
            override fun status(pubnub: PubNub, status: PNStatus) { }
        }

    }

    private fun observeViewModel() {
        // Observers are bound to the view's lifecycle and stop receiving once the view is destroyed.
        viewModel.responseLiveData.observe(viewLifecycleOwner, Observer { showRide(it) })
        viewModel.historyLoadingState.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.messagesLiveData.observe(viewLifecycleOwner, MessageListObserver(this))
    }

    override fun onMessageClicked(message: PNMessage) {
        // Publishes a tapped message again without adding a second row for it.
        sendMessage(message, showInList = false)
    }

    private fun showRide(ride: Ride) {
        // Pickups come first, then invited pickups, each adding its passenger's low-quality photo
        // URL. For example, 2 pickups and 1 invited pickup give 3 URLs in that order.
        val urls = ArrayList<String>()


        // Adds pickups to local image list.
        for (pickup in ride.pickups) {
            urls.add(pickup.passenger.personalImageLowQ)
        }

        // Adds invited pickups to local image list.
        for (pickup in ride.invitedPickups) {
            urls.add(pickup.passenger.personalImageLowQ)
        }
        passengersAdapter.setUrls(urls)

        // Load photo.
        Glide.with(this.activity!!).load(ride.driver.personalImageLowQ)
            .apply(RequestOptions().placeholder(R.drawable.shape_person).error(R.drawable.shape_person))
            .into(driverImg)
    }

    fun unsubscribe(){
        try {
            // Any exception from clearing the preference or removing the listener is only logged.
            sharedPrefs.setString("pubnub_channel", "")
            viewModel.pubNub.removeListener(messageCallback)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun subscribe() {
        try {

            viewModel.pubNub.addListener(messageCallback)

            sharedPrefs.setString("pubnub_channel", chanelName)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun markMessagesRead(messages: List<PNMessage>) {
        // Skips the user's own messages and any that already list the user in seenBy, so a
        // repeated call publishes nothing new. For example, given three messages where one is the
        // user's own and one is already seen, only the third gets the user appended and is
        // republished.
        for (message in messages.filter { it.senderId != sharedPrefs.user.userId && it.seenBy.none { user -> user.userId == sharedPrefs.user.userId } }) {
            message.seenBy.add(ChatUser(sharedPrefs.user.firstName, sharedPrefs.user.userId))
            publishMessage(message)
        }
    }

    private fun showPopup(anchorView: View) {
        popup = PopupWindow(createPopupView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Removes default background.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.setOutsideTouchable(true)
        // Anchored to the window's top end, offset 45 dp horizontally and 56 dp down; dpToPx
        // converts both to pixels.
        popup.showAtLocation(anchorView, Gravity.TOP or Gravity.END, 45f.dpToPx().toInt(), 56f.dpToPx().toInt())
    }

    private fun createPopupView(): View {
        val layoutInflater = activity!!.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = layoutInflater.inflate(R.layout.popup_wrong_chat, null)
        // A tap on this row reaches identifyUser through ErrorClickListener.
        view.something_wrong_tv.setOnClickListener(ErrorClickListener(this))

        return view
    }

    internal fun identifyUser() {
        // Identifies the user to Instabug by first and last name plus email, opens its reporting
        // UI, then closes the menu popup.
        Instabug.identifyUser("${sharedPrefs.user.firstName} ${sharedPrefs.user.lastName}", sharedPrefs.user.email)
        Instabug.invoke()
        popup.dismiss()
    }

    // The first publish carries the buildNotificationObject form and is kept out of channel
    // history (shouldStore false). The stored copy is sent later by publishMessage.
    fun sendMessage(message: PNMessage, showInList: Boolean = true) {
        if (showInList) {
            chatAdapter.prependMessage(message)
            recyclerMessages.smoothScrollToPosition(0)
        }

        // Send message through pubnub.
        viewModel.pubNub.publish()
            .message(message.buildNotificationObject())
            .shouldStore(false)
            .channel(chanelName)
            .async(PublishCallback(this,message))
    }

    /**
     * After the notifying publish succeeds, or a received message is marked seen: the row takes the
     * new state and the stored copy is published. The list is touched on the UI thread, since
     * MessageSubscribeCallback calls this from PubNub's thread.
     */
    fun onSendMessage(message: PNMessage) = requireActivity().runOnUiThread {
        chatAdapter.addOrUpdateMessage(message)
        publishMessage(message)
    }

    // The user's own messages and messages already seen are left untouched.
    fun onMessagesReceived(messages: List<PNMessage>) = markMessagesRead(messages)

    // These one-line methods give other classes in this package access to private steps of the
    // fragment.
    fun reload() = viewModel.loadData()

    fun onPickLocation() = openPlacePicker()

    fun onMenuClick(view: View) = showPopup(view)

    fun onRideUpdated(ride: Ride) = showRide(ride)

    // Sends the full message and stores it in channel history (shouldStore true), unlike the
    // notification form in sendMessage. The publish result is ignored.
    private fun publishMessage(message: PNMessage) {
        viewModel.pubNub.publish()
            .message(message)
            .shouldStore(true)
            .channel(chanelName)
            .async(NoOpPublishCallback())
    }
}
