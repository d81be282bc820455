/*
 * Holds the state for a ride's chat screen. It loads the ride from the backend through one of two
 * endpoints, chosen at construction, and pages PubNub chat history into a message list. The PubNub
 * client is built during construction from app resources and the stored user's id, and is torn
 * down in onCleared. Results arrive in callbacks and are published through LiveData: a loaded ride
 * goes to responseLiveData, failed calls to errorState, non-success responses to toastMessage, and
 * history pages are merged into messagesLiveData.
 */
package com.symerex.raye7fen.ui.feature.communication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.symerex.raye7fen.R
import com.symerex.raye7fen.raye7Application
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.common.handleError
import com.symerex.raye7fen.model.trip.Ride
import com.symerex.raye7fen.network.BackEndApi
import com.symerex.raye7fen.push.PNMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunicationViewModel(
    private val sharedPrefs: AppPreferences,
    private val api: BackEndApi, private val useAlternateSource: Boolean, private val targetId: Int
) : ViewModel() {

    /**
     * Assigned by initPubNub in the init block, so it is set before any public method can run.
     */
    lateinit var pubNub: PubNub
    val responseLiveData = MutableLiveData<Ride>()
    val errorState = SingleLiveEvent<Throwable>()
    val toastMessage = SingleLiveEvent<String>()
    val loadingState = SingleLiveEvent<Boolean>()
    val historyLoadingState = SingleLiveEvent<Boolean>()
    /**
     * Starts as an empty list in init so that the first history page has a list to append to.
     */
    val messagesLiveData: MutableLiveData<MutableList<PNMessage>> = MutableLiveData()
    val keyboardHidden = MutableLiveData<Boolean>()
    /**
     * Null until the first loadHistory call, and while it is null retryLoad does nothing.
     */
    private var chatChannel: String? = null

    init {
        messagesLiveData.value = arrayListOf()
        initPubNub()
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes from every channel before destroying the client, and the client is not used
        // again after that.
        pubNub.unsubscribeAll()
        pubNub.forceDestroy()
    }

    fun loadData() {
        // True calls getTripShow and false calls getTripShowByPickup, both with targetId, and both
        // paths report results the same way.
        if (useAlternateSource) loadSecondary() else loadPrimary()
    }

    fun setLoading(boolean: Boolean) { loadingState.value = boolean }

    fun setKeyboardHidden(hidden: Boolean) { keyboardHidden.value = hidden }

    fun loadMessages(startTimetoken: Long?, channelName: String) = loadHistory(startTimetoken, channelName)

    /** Fetches the history of the chat channel again, once one has been loaded. */
    fun retryLoad() { chatChannel?.let { loadHistory(null, it) } }

    /**
     * Requests up to 400 entries with their timetokens, starting at startTimetoken; passing null
     * leaves the start of the range open.
     */
    fun loadHistory(startTimetoken: Long?, chanelName: String) {
        // The channel is stored before the request, so retryLoad can fetch it again even when this
        // call fails.
        chatChannel = chanelName
        historyLoadingState.value = true
        pubNub.history().channel(chanelName).count(400)
            .start(startTimetoken).includeTimetoken(true)
            .async(object : PNCallback<PNHistoryResult>() {
                override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
                    historyLoadingState.value = false
                    // Errors and empty pages only clear the loading flag. Entries without a send
                    // time are dropped and duplicates are removed across the whole list after
                    // appending. Reassigning the value notifies observers.
                    if (status.isError.not() && result!!.messages.isNotEmpty()) messagesLiveData.value =
                        messagesLiveData.value?.apply {
                            // Each raw entry is parsed as JSON into a PNMessage, and the page is
                            // appended after the messages already held.
                            addAll(result.messages.map { Gson().fromJson(it.entry, PNMessage::class.java) }
                                .filter { it.sentAt != null }
                                .toList())
                        }?.removeDuplicates()
                }
            })
    }

    // Keeps one message per send time and sender, newest first.
    private fun List<PNMessage>.removeDuplicates(): ArrayList<PNMessage> {
        // The first occurrence is kept, so messages already in the list win over copies from a
        // newer page. For example, A(sentAt 5, sender 1), B(5, 1) and C(7, 2) become C, A.
        val uniqueList = ArrayList<PNMessage>()
        for (it in this)
            if (uniqueList.none { s -> s.sentAt == it.sentAt && s.senderId == it.senderId })
                uniqueList.add(it)
        // Lists with zero or one item are already in order, so sorting is skipped.
        if (uniqueList.size > 1) uniqueList.sortWith(MessageDateComparator())
        return uniqueList
    }

    private fun initPubNub() {
        val pnConfiguration = PNConfiguration()
        pnConfiguration.publishKey = "YOUR_PUBNUB_PUBLISH_KEY"
        pnConfiguration.subscribeKey = "YOUR_PUBNUB_SUBSCRIBE_KEY"
        val settings = raye7Application.getAppContext()
        // The origin and the TLS flag come from app resources, not from code.
        pnConfiguration.setOrigin(settings.getString(R.string.pubnub_origin)).isSecure = settings.resources.getBoolean(R.bool.pubnub_secure)
        val user = sharedPrefs.user
        // Requires a user in preferences, because the PubNub uuid is the stored user's id.
        pnConfiguration.uuid = user!!.userId.toString()
        pnConfiguration.logVerbosity = PNLogVerbosity.BODY
        // After a dropped connection the client retries on a linear schedule, with request and
        // response bodies logged.
        pnConfiguration.reconnectionPolicy = PNReconnectionPolicy.LINEAR
        pubNub = PubNub(pnConfiguration)
    }

    private fun loadPrimary() {
        api.getTripShowByPickup(targetId).enqueue(object : Callback<Ride> {
            override fun onFailure(call: Call<Ride>, t: Throwable) {
                errorState.value = t
            }

            override fun onResponse(call: Call<Ride>, response: Response<Ride>) {
                // Publishes the body even if it is null, while non-success codes produce a toast
                // instead.
                if (response.isSuccessful)
                    responseLiveData.value = (response.body())
                else
                    toastMessage.value = response.handleError().message
            }
        })
    }

    private fun loadSecondary() {
        api.getTripShow(targetId).enqueue(object : Callback<Ride> {
            override fun onFailure(call: Call<Ride>, t: Throwable) {
                errorState.value = t
            }

            override fun onResponse(call: Call<Ride>, response: Response<Ride>) {
                if (response.isSuccessful)
                    responseLiveData.value = (response.body())
                else
                    toastMessage.value = response.handleError().message
            }
        })
    }

}
