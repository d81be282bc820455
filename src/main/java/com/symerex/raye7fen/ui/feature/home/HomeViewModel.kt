/*
 * Holds the home screen's observable state and starts its network work through ApiService. Each
 * public method builds a request, and most set loading to true first. It then enqueues the call
 * with a callback object that receives this view model and writes the outcome into the LiveData
 * fields the fragment observes. A few calls pass extra context to their callback, such as an id,
 * the request model or a flag. The one-way updates updateInvitation and updateNotificationStatus
 * use callbacks that never receive the view model, so no field changes after them. The sharedPrefs
 * user decides the branch in showRolePrompt and updateEmail.
 */
package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.symerex.raye7fen.common.SessionPrefs
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.community.CommunityRequest
import com.symerex.raye7fen.community.CommunitySuggestionRequest
import com.symerex.raye7fen.community.PostCommunity
import com.symerex.raye7fen.evaluation.EvaluationResponse
import com.symerex.raye7fen.matching2.MatchingSettingRequest
import com.symerex.raye7fen.model.request.TripsPickups
import com.symerex.raye7fen.model.request.UpdateStatus
import com.symerex.raye7fen.model.pickup.PassengerAdded
import com.symerex.raye7fen.model.pickup.PickupDetails
import com.symerex.raye7fen.model.pickup.PickupHolder
import com.symerex.raye7fen.model.pickup.PickupRequest
import com.symerex.raye7fen.model.pickup.UpdateInvitationRequest
import com.symerex.raye7fen.model.schedule.CancelInvitationRequest
import com.symerex.raye7fen.model.schedule.StartTripPoints
import com.symerex.raye7fen.model.schedule.Trip
import com.symerex.raye7fen.model.schedule.TripHolder
import com.symerex.raye7fen.model.schedule.TripResponse
import com.symerex.raye7fen.model.wallet.UserWallet
import com.symerex.raye7fen.model2.NewEmailUserModel
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.network.ApiService
import com.symerex.raye7fen.notification.NotificationStatusRequest

/**
 * Home screen state. Each request is enqueued asynchronously, and its callback reports back
 * through the SingleLiveEvent fields. Most calls first set loading to true so the UI shows
 * progress until the callback answers.
 */
class HomeViewModel constructor(val sharedPrefs: SessionPrefs, private val api: ApiService) :
    ViewModel() {
    /**
     * Unlike the other fields, which are SingleLiveEvent, result is a plain MutableLiveData.
     */
    var result = MutableLiveData<EvaluationResponse>()
    /**
     * Set to true before most requests. Nothing in this class sets it back to false, so the
     * callbacks must do that or the spinner stays on.
     */
    var loading = SingleLiveEvent<Boolean>()
    var error = SingleLiveEvent<Throwable>()
    var messageText = SingleLiveEvent<String>()
    var successMessage = SingleLiveEvent<String>()
    var count = SingleLiveEvent<Int>()
    var currentUser = SingleLiveEvent<UserProfile>()

    var requests = SingleLiveEvent<Boolean>()
    /**
     * Users without a work email get the showDriverPrompt prompt. Everyone else gets the showPassengerPrompt prompt.
     */
    fun showRolePrompt() {
        if (!sharedPrefs.user.isHaveWorkEmail) {
            showDriverPrompt.value = true
        } else {
            showPassengerPrompt.value = true
        }
    }
    fun openDriverPrompt() {
        showDriverPrompt.value = true
    }

    fun openConfirmPrompt() {
        showConfirm.value = true
    }


    /**
     * These fields are declared after the methods that write them. They are still created during
     * construction, so they exist before any method can run.
     */
    var showDriverPrompt = SingleLiveEvent<Boolean>()

    var showPassengerPrompt = SingleLiveEvent<Boolean>()

    var showConfirm = SingleLiveEvent<Boolean>()

    var connected = SingleLiveEvent<Boolean>()

    var connText = SingleLiveEvent<String>()

    var connColor = SingleLiveEvent<String>()
    var switchAdsEnabled = SingleLiveEvent<Boolean>()

    var statusUpdate = SingleLiveEvent<TripsPickups>()
    var tripList = SingleLiveEvent<TripResponse>()
    var tripInfo = SingleLiveEvent<StartTripPoints>()
    var pickup = SingleLiveEvent<PickupDetails>()
    var pickupResponse = SingleLiveEvent<PassengerAdded>()
    var updatedUser = SingleLiveEvent<UserProfile>()
    var pairResult = SingleLiveEvent<Pair<String, String>>()
    var userWallet = SingleLiveEvent<UserWallet>()
    var invitationSent = SingleLiveEvent<Boolean>()
    var enabled = SingleLiveEvent<Boolean>()
    var pickupSuccess = SingleLiveEvent<Boolean>()
    var ready = SingleLiveEvent<Boolean>()
    var tripDeleted = SingleLiveEvent<Boolean>()
    var notice = SingleLiveEvent<String>()
    var message = SingleLiveEvent<String>()
    var subtitleText = SingleLiveEvent<String>()
    var statusText = SingleLiveEvent<String>()

    /**
     * Enqueues cancelPickupById for the given id. The id also goes to DisableDayCallback, so the
     * result can be matched to that pickup.
     */
    fun loadPickup(pickupId: Int) {
        loading.value = true
        api.cancelPickupById(pickupId).enqueue(DisableDayCallback(this, pickupId))
    }

    /**
     * Flips the profile's usageMode and sends the whole profile. "driver" in any letter case, such
     * as "Driver", becomes "passenger", and any other value becomes "driver". The passed object is
     * changed in place, so the caller's copy shows the new mode even if the request fails.
     */
    fun updateUser(user: UserProfile) {
        if (user.usageMode.equals("driver", ignoreCase = true)) {
            user.usageMode = "passenger"
        } else {
            user.usageMode = "driver"
        }
        saveUser(user)
    }

    /**
     * Unlike most requests here, this does not set loading, so no progress is shown while the
     * profile update runs.
     */
    private fun saveUser(userProfile: UserProfile) {
        api.updateUser(userProfile).enqueue(
            HomeLoadCallback(
                this
            )
        )
    }

    /**
     * Despite its name, this fetches getEvaluation and lets ProfileCallback handle the answer. It
     * does not touch loading.
     */
    fun loadCurrentUser() {
        api.getEvaluation().enqueue(ProfileCallback(this))
    }

    /**
     * Enqueues cancelTrip for the id. ResetDayCallback also gets the id so it knows which trip was
     * affected.
     */
    fun loadTrip(tripId: Int) {
        loading.value = true
        api.cancelTrip(tripId).enqueue(ResetDayCallback(this, tripId))
    }

    fun hideRefreshing() {
        refreshing.value = false
    }

    var refreshing = SingleLiveEvent<Boolean>()

    /**
     * Asks the server to resend the community subscription for the given id. ToastResourceCallback
     * reports the outcome.
     */
    fun resendVerification(id: Int) {
        loading.value = true
        api.resendCommunitySubscription(id).enqueue(ToastResourceCallback(this))
    }

    /**
     * Branches on the same isHaveWorkEmail flag as showRolePrompt. Without a work email, it
     * creates a new email community subscription. With one, it sends the new address together with
     * the pending subscription's proof.
     */
    fun updateEmail(email: String) {
        var model: PostCommunity
        if (!sharedPrefs.user.isHaveWorkEmail) {
            var workEmailCommunity = CommunityRequest(
                email,
                "EmailCommunitySubscription"
            )
            // The same PostCommunity model goes to SubscriptionCallback as well, so the callback
            // can use what was submitted.
            model = PostCommunity(workEmailCommunity)
            createCommunitySubscription(model)
        } else {
            val proof = sharedPrefs.user.pendingSubscription.subscriptionProof
            val emailUserModel = NewEmailUserModel(proof, email)
            updateUserEmail(emailUserModel)
        }
    }

    var switchEmailSuccess = SingleLiveEvent<Boolean>()
    private fun updateUserEmail(emailUserModel: NewEmailUserModel) {
        loading.value = true
        api.updateEmail(emailUserModel).enqueue(HomeRequestCallback(this))
    }
    var connectSuccess = SingleLiveEvent<Boolean>()

    private fun createCommunitySubscription(model: PostCommunity) {
        loading.value = true
        api.createCommunitySubscription(model).enqueue(SubscriptionCallback(this, model))
    }


    /**
     * Fetches the user's communities, not pickups. The userId only goes along to
     * CommunityCallback.
     */
    fun loadPickups(userId: Int) {
        loading.value = true
        api.getUserCommunities().enqueue(
            CommunityCallback(
                this,
                userId
            )
        )
    }

    fun authenticate(communitySuggestionRequest: CommunitySuggestionRequest) {
        loading.value = true
        api.authenticate(communitySuggestionRequest).enqueue(EnableCallback(this))
    }

    /**
     * No loading flag is set, so the token check runs silently. UserCallback handles the result.
     */
    fun verifyToken(id: Int, token: String) {
        api.getUser(id, token).enqueue(UserCallback(this))
    }


    /**
     * With cached true, the request is still sent but no spinner shows. For example,
     * loadTrips(true) refreshes quietly behind data already on screen, while loadTrips(false)
     * shows progress.
     */
    fun loadTrips(cached: Boolean) {
        if (!cached) loading.value = true
        api.getUserTripsAndPickups().enqueue(LoadingCallback(this))

    }

    fun saveTrip(tripPost: TripHolder) {
        loading.value = true
        api.createTrip(tripPost).enqueue(BalanceCallback(this))
    }

    /**
     * Sends the edited trip under updatedTripId. isModify is only passed on to ToggleCallback,
     * which decides how to report the result.
     */
    fun updateTrip(updatedTripId: Int, tripPost: TripHolder, isModify: Boolean) {
        loading.value = true
        api.saveTrip(updatedTripId, tripPost).enqueue(ToggleCallback(this, isModify))
    }

    fun openTrip(trip: Trip) {
        loading.value = true
        // The trip is handed to the callback. trip carries a Trip to observers such as
        // TripObserver.
        api.startTrip(trip.id).enqueue(TripAcceptCallback(this, trip))
    }

    var trip = SingleLiveEvent<Trip>()

    /**
     * The ids go to updateTripRequest as (tripId, passengerId), the reverse of this method's
     * parameter order, so keep both lists in step when changing either.
     */
    fun cancelInvitation(passengerId: Int, tripId: Int, cancelInvitationRequest: CancelInvitationRequest) {
        loading.value = true
        api.updateTripRequest(tripId, passengerId, cancelInvitationRequest)
            .enqueue(ShowSuccessCallback(this))
    }

    fun addPickup(pickupPost: PickupHolder) {
        loading.value = true
        api.createPickup(pickupPost).enqueue(CommunityListCallback(this))
    }

    /**
     * accept is sent as an Int unchanged. The values it may take are set by the API, not checked
     * here.
     */
    fun respondToInvitation(id: Int, accept: Int) {
        loading.value = true
        api.acceptInvitation(id, accept).enqueue(ViewModelCallback(this))
    }

    fun updatePickup(pickupRequest: PickupRequest) {
        loading.value = true
        api.addPassengerFromNotification(pickupRequest).enqueue(PassengerTakenCallback(this))
    }

    var successMessageRegistration = SingleLiveEvent<String>()


    /**
     * Sends the status for the given id through updateDaySetting. RangeMuteCallback reports back.
     */
    fun updateStatus(id: Int, updateStatus: UpdateStatus) {
        loading.value = true
        api.updateDaySetting(id, updateStatus).enqueue(RangeMuteCallback(this))
    }

    /**
     * Fire-and-forget call: no loading flag is set, and IgnoredResultCallback gets no view model,
     * so the UI never learns whether the update worked.
     */
    fun updateInvitation(pickupId: Int, passengerId: Int, updateInvitationRequset: UpdateInvitationRequest) {
        api.updatePickupRequest(pickupId, passengerId, updateInvitationRequset).enqueue(IgnoredResultCallback())
    }

    fun updateMatchingSetting(matchingSettingRequest: MatchingSettingRequest) {
        loading.value = true
        api.configureMatchingSettings(matchingSettingRequest).enqueue(ActionStatusCallback(this))
    }

    /**
     * Same fire-and-forget pattern as updateInvitation. The notification log update changes no
     * LiveData field.
     */
    fun updateNotificationStatus(id: Int, notificationStatusReqeust: NotificationStatusRequest) {
        api.updateNotificationLog(id, notificationStatusReqeust).enqueue(IgnoredResponseCallback())
    }

    /**
     * Despite the name, this calls rejectInvitation with the trip id and status.
     * ActionSuccessCallback publishes the outcome.
     */
    fun loadTripSeats(tripId: Int, status: Int) {
        loading.value = true
        api.rejectInvitation(tripId, status).enqueue(ActionSuccessCallback(this))
    }
}
