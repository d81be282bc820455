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
 * through the SingleLiveEvent fields. Most calls first set connIndicator to true so the UI shows
 * progress until the callback answers.
 */
class HomeViewModel constructor(val sharedPrefs: SessionPrefs, private val api: ApiService) :
    ViewModel() {
    var evaluationResult = MutableLiveData<EvaluationResponse>()
    var connIndicator = SingleLiveEvent<Boolean>()
    var error = SingleLiveEvent<Throwable>()
    var userMessage = SingleLiveEvent<String>()
    var successMessage = SingleLiveEvent<String>()
    var newMessageCountUpdate = SingleLiveEvent<Int>()
    var userProfileCallback = SingleLiveEvent<UserProfile>()

    var requests = SingleLiveEvent<Boolean>()
    /**
     * Users without a work email get the show2 prompt. Everyone else gets the show prompt.
     */
    fun showRolePrompt() {
        if (!sharedPrefs.user.isHaveWorkEmail) {
            show2.value = true
        } else {
            show.value = true
        }
    }
    fun openDriverPrompt() {
        show2.value = true
    }

    fun openConfirmPrompt() {
        showYes.value = true
    }


    var show2 = SingleLiveEvent<Boolean>()

    var show = SingleLiveEvent<Boolean>()

    var showYes = SingleLiveEvent<Boolean>()

    var connected = SingleLiveEvent<Boolean>()

    var connText = SingleLiveEvent<String>()

    var connColor = SingleLiveEvent<String>()
    var switchAdsEnabled = SingleLiveEvent<Boolean>()

    var tripsPickups = SingleLiveEvent<TripsPickups>()
    var tripResponse = SingleLiveEvent<TripResponse>()
    var startTripPoints = SingleLiveEvent<StartTripPoints>()
    var pickupDetails = SingleLiveEvent<PickupDetails>()
    var passengerAdded = SingleLiveEvent<PassengerAdded>()
    var updatedUser = SingleLiveEvent<UserProfile>()
    var alertMessage = SingleLiveEvent<Pair<String, String>>()
    var userWallet = SingleLiveEvent<UserWallet>()

    /**
     * The pickup id goes to the cancel request and to DisableDayCallback as well.
     */
    fun loadPickup(pickupId: Int) {
        connIndicator.value = true
        api.cancelPickupById(pickupId).enqueue(DisableDayCallback(this, pickupId))
    }

    /**
     * Any casing of "driver" becomes "passenger". Every other value, including empty, becomes
     * "driver". The passed profile is changed before the request is sent, so the caller's object
     * keeps the new mode whatever the server answers.
     */
    fun toggleUsageMode(user: UserProfile) {
        if (user.usageMode.equals("driver", ignoreCase = true)) {
            user.usageMode = "passenger"
        } else {
            user.usageMode = "driver"
        }
        saveUser(user)
    }

    private fun saveUser(userProfile: UserProfile) {
        api.updateUser(userProfile).enqueue(
            HomeLoadCallback(
                this
            )
        )
    }

    /**
     * No progress indicator is raised for this request.
     */
    fun loadEvaluation() {
        api.getEvaluation().enqueue(EvaluationCallback(this))
    }

    fun loadTrip(tripId: Int) {
        connIndicator.value = true
        api.cancelTrip(tripId).enqueue(ResetDayCallback(this, tripId))
    }

    fun hideRefreshing() {
        onRefresh.value = false
    }

    var onRefresh = SingleLiveEvent<Boolean>()

    fun deleteTrip(id: Int) {
        connIndicator.value = true
        api.resendCommunitySubscription(id).enqueue(ToastResourceCallback(this))
    }

    /**
     * Without a work email, the address starts a new EmailCommunitySubscription. Otherwise it
     * replaces the email using the stored pending subscription's proof, so that subscription must
     * be present on the stored user.
     */
    fun updateEmail(email: String) {
        var model: PostCommunity
        if (!sharedPrefs.user.isHaveWorkEmail) {
            var workEmailCommunity = CommunityRequest(
                email,
                "EmailCommunitySubscription"
            )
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
        connIndicator.value = true
        api.updateEmail(emailUserModel).enqueue(HomeRequestCallback(this))
    }
    var connectSuccess = SingleLiveEvent<Boolean>()

    private fun createCommunitySubscription(model: PostCommunity) {
        connIndicator.value = true
        // The request model is also handed to the callback.
        api.createCommunitySubscription(model).enqueue(SubscriptionCallback(this, model))
    }


    fun loadPickups(userId: Int) {
        connIndicator.value = true
        api.getUserCommunities().enqueue(
            CommunityCallback(
                this,
                userId
            )
        )
    }

    fun authenticate(communitySuggestionRequest: CommunitySuggestionRequest) {
        connIndicator.value = true
        api.authenticate(communitySuggestionRequest).enqueue(EnableCallback(this))
    }

    /**
     * This call raises no progress indicator.
     */
    fun verifyToken(id: Int, token: String) {
        api.getUser(id, token).enqueue(UserCallback(this))
    }


    /**
     * When cached is true, the progress indicator stays down, but the request is still sent.
     */
    fun loadTrips(cached: Boolean) {
        if (!cached) connIndicator.value = true
        api.getUserTripsAndPickups().enqueue(LoadingCallback(this))

    }

    fun createTrip(tripPost: TripHolder) {
        connIndicator.value = true
        api.createTrip(tripPost).enqueue(BalanceCallback(this))
    }

    fun saveTrip(updatedTripId: Int, tripPost: TripHolder, isModify: Boolean) {
        connIndicator.value = true
        // isModify is passed through to ToggleCallback unchanged.
        api.saveTrip(updatedTripId, tripPost).enqueue(ToggleCallback(this, isModify))
    }

    fun startTrip(trip: Trip) {
        connIndicator.value = true
        // The trip is handed to the callback. onTripAccepted carries a Trip to observers such as
        // TripObserver.
        api.startTrip(trip.id).enqueue(TripAcceptCallback(this, trip))
    }

    var onTripAccepted = SingleLiveEvent<Trip>()

    fun cancelInvitation(passengerId: Int, tripId: Int, cancelInvitationRequest: CancelInvitationRequest) {
        connIndicator.value = true
        api.updateTripRequest(tripId, passengerId, cancelInvitationRequest)
            .enqueue(ShowSuccessCallback(this))
    }

    fun createPickup(pickupPost: PickupHolder) {
        connIndicator.value = true
        api.createPickup(pickupPost).enqueue(CommunityListCallback(this))
    }

    fun respondToInvitation(id: Int, accept: Int) {
        connIndicator.value = true
        api.acceptInvitation(id, accept).enqueue(ViewModelCallback(this))
    }

    fun addPassenger(pickupRequest: PickupRequest) {
        connIndicator.value = true
        api.addPassengerFromNotification(pickupRequest).enqueue(PassengerTakenCallback(this))
    }

    var successMessageRegistration = SingleLiveEvent<String>()


    fun updateDaySetting(id: Int, updateStatus: UpdateStatus) {
        connIndicator.value = true
        api.updateDaySetting(id, updateStatus).enqueue(RangeMuteCallback(this))
    }

    /**
     * Fire-and-forget: no progress indicator, and the response is ignored.
     */
    fun updateInvitation(pickupId: Int, passengerId: Int, updateInvitationRequset: UpdateInvitationRequest) {
        api.updatePickupRequest(pickupId, passengerId, updateInvitationRequset).enqueue(IgnoredResultCallback())
    }

    fun configureMatchingSettings(matchingSettingRequest: MatchingSettingRequest) {
        connIndicator.value = true
        api.configureMatchingSettings(matchingSettingRequest).enqueue(ActionStatusCallback(this))
    }

    /**
     * Fire-and-forget: no progress indicator, and the response is ignored.
     */
    fun updateNotificationLog(id: Int, notificationStatusReqeust: NotificationStatusRequest) {
        api.updateNotificationLog(id, notificationStatusReqeust).enqueue(IgnoredResponseCallback())
    }

    fun loadTripSeats(tripId: Int, status: Int) {
        connIndicator.value = true
        api.rejectInvitation(tripId, status).enqueue(ActionSuccessCallback(this))
    }
}
