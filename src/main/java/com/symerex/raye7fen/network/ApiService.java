/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps a verb and a path relative
 * to the base URL onto a Call, whose JSON body ApiClient's Gson converter reads into the given
 * model. @Path fills a placeholder, @Query adds a URL parameter and @Body sends the argument as
 * JSON. A Call sends nothing until it is executed or enqueued, and Call<Void> discards any
 * response body. Some paths are declared by two methods with different argument or return types,
 * and some names are shared by methods on different paths, so the argument types decide which
 * request a call makes.
 */
package com.symerex.raye7fen.network;

import com.symerex.raye7fen.community.CommunitiesResponse;
import com.symerex.raye7fen.community.CommunitySub;
import com.symerex.raye7fen.community.CommunitySuggestionRequest;
import com.symerex.raye7fen.community.PostCommunity;
import com.symerex.raye7fen.evaluation.Evaluation;
import com.symerex.raye7fen.evaluation.EvaluationResponse;
import com.symerex.raye7fen.feedback.Feedback;
import com.symerex.raye7fen.matching.MatchedDrivers;
import com.symerex.raye7fen.matching.MatchedPassengersResponse;
import com.symerex.raye7fen.matching2.MatchingSettingRequest;
import com.symerex.raye7fen.matching2.MatchingSettings;
import com.symerex.raye7fen.matching2.UserSettingRequest;
import com.symerex.raye7fen.model.DeviceBody;
import com.symerex.raye7fen.model.DeviceToken;
import com.symerex.raye7fen.model.distance.DistanceMatrixResponse;
import com.symerex.raye7fen.model.pickup.DriversRequest;
import com.symerex.raye7fen.model.pickup.PassengerAddedResponse;
import com.symerex.raye7fen.model.pickup.PickupHolder;
import com.symerex.raye7fen.model.pickup.PickupRequest;
import com.symerex.raye7fen.model.pickup.UpdateInvitationRequest;
import com.symerex.raye7fen.model.request.TripsPickups;
import com.symerex.raye7fen.model.request.UpdateStatus;
import com.symerex.raye7fen.model.schedule.CancelInvitationRequest;
import com.symerex.raye7fen.model.schedule.PassengersRequest;
import com.symerex.raye7fen.model.schedule.StartTripPoints;
import com.symerex.raye7fen.model.schedule.Trip;
import com.symerex.raye7fen.model.schedule.TripHolder;
import com.symerex.raye7fen.model.schedule.TripResponse;
import com.symerex.raye7fen.model.trip.LocationTrackingRequest;
import com.symerex.raye7fen.model.trip.Ride;
import com.symerex.raye7fen.model.wallet.CreditCardPaymentData;
import com.symerex.raye7fen.model.wallet.PaymentPackages;
import com.symerex.raye7fen.model.wallet.PaymentTransactionUpdateRequest;
import com.symerex.raye7fen.model.wallet.PromoCodeRequest;
import com.symerex.raye7fen.model.wallet.PromoCodeResponse;
import com.symerex.raye7fen.model.wallet.PurchaseRequest;
import com.symerex.raye7fen.model.wallet.PurchaseResponse;
import com.symerex.raye7fen.model.wallet.RedeemPackages;
import com.symerex.raye7fen.model.wallet.SaveCreditCardDataRequest;
import com.symerex.raye7fen.model.wallet.UserWallet;
import com.symerex.raye7fen.model2.InvitedUser;
import com.symerex.raye7fen.model2.NewEmailUserModel;
import com.symerex.raye7fen.model2.ProviderLogin;
import com.symerex.raye7fen.model2.UserFacebookToken;
import com.symerex.raye7fen.model2.UserHolder;
import com.symerex.raye7fen.model2.UserProfile;
import com.symerex.raye7fen.model2.UserProfileResponse;
import com.symerex.raye7fen.notification.NotificationStatusRequest;
import com.symerex.raye7fen.referral.ReferralRequest;
import com.symerex.raye7fen.referral.ReferralResponse;
import com.symerex.raye7fen.referral.ReferralValue;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend REST API (also reached as BackEndApi). Calls other than the login ones carry the
 * uid, client and access-token headers that ApiClient adds; stubs/server serves the same paths.
 * Some names are overloaded by the callers for other jobs; each overload has its own path.
 */
public interface ApiService {

    // Device and session
    @POST("devices/token")
    Call<DeviceToken> generateDeviceToken();

    /**
     * registerDevice(NewEmailUserModel) shares this name but puts to users/me/email. A DeviceBody
     * argument selects this POST.
     */
    @POST("devices")
    Call<Void> registerDevice(@Body DeviceBody device);

    /**
     * The phone number goes in the query string of a POST that has no body.
     */
    @POST("users/phone_verification")
    Call<Void> verifyPhone(@Query("phone_number") String phone);

    /**
     * Both values go as query parameters. saveAuthHeaders in Helpers takes a Response<UserHolder>
     * like this one, together with the preference store.
     */
    @POST("users/phone_login")
    Call<UserHolder> loginWithPhone(@Query("phone_number") String phone, @Query("code") String code);

    @POST("users/email_login")
    Call<UserHolder> loginWithEmail(@Query("device_token") String deviceToken, @Query("email") String email);

    @POST("users/me/devices")
    Call<Void> addDeviceToUser(@Query("device_token") String deviceToken);

    /**
     * Sends both the device token and the push registration id as query parameters on a DELETE.
     */
    @DELETE("users/me/devices")
    Call<Void> removeDevice(@Query("device_token") String deviceToken, @Query("registration_id") String token);

    // Sign-up and user
    /** Email sign-up of the phone that has just been verified. */
    @POST("users")
    Call<UserHolder> authenticate(@Body ProviderLogin providerLogin);

    @POST("users/facebook")
    Call<UserHolder> signUpWithFacebook(@Body UserFacebookToken token);

    /**
     * The push registration id is added as a query parameter and is left out when null.
     */
    @GET("users/{id}")
    Call<UserHolder> getUser(@Path("id") int userId, @Query("registration_id") String pushToken);

    /**
     * PUT users/me is also declared as createCommunitySubscription(UserProfile). Both send the
     * whole profile as the body.
     */
    @PUT("users/me")
    Call<UserHolder> updateUser(@Body UserProfile user);

    /** Saves the profile (the same as updateUser). */
    @PUT("users/me")
    Call<UserHolder> createCommunitySubscription(@Body UserProfile user);

    /**
     * Sends the same request as registerDevice(NewEmailUserModel) to users/me/email.
     */
    @PUT("users/me/email")
    Call<UserHolder> updateEmail(@Body NewEmailUserModel model);

    /** Replaces the work email (old_email is the pending subscription's proof). */
    @PUT("users/me/email")
    Call<UserHolder> registerDevice(@Body NewEmailUserModel model);

    /**
     * Differs from getUser by the /profile suffix and by its UserProfileResponse model.
     */
    @GET("users/{id}/profile")
    Call<UserProfileResponse> getUserProfile(@Path("id") int userId);

    // Communities
    @GET("users/me/communities")
    Call<CommunitiesResponse> getUserCommunities();

    /**
     * A PostCommunity argument selects this POST over the PUT users/me method of the same name.
     */
    @POST("community_subscriptions")
    Call<CommunitySub> createCommunitySubscription(@Body PostCommunity postCommunity);

    /**
     * Only the subscription id in the path is sent, and the reply is read as a CommunitySub.
     */
    @POST("community_subscriptions/{id}/resend")
    Call<CommunitySub> resendCommunitySubscription(@Path("id") int subscriptionId);

    /**
     * Shares its name with the sign-up authenticate(ProviderLogin). A CommunitySuggestionRequest
     * argument selects this community_suggestions POST.
     */
    @POST("community_suggestions")
    Call<Void> authenticate(@Body CommunitySuggestionRequest request);

    /** Invites a colleague to the user's community. */
    @POST("invitations")
    Call<Void> configureMatchingSettings(@Body InvitedUser invitedUser);

    // Settings
    @POST("users/me/matching_settings")
    Call<Void> configureMatchingSettings(@Body MatchingSettingRequest request);

    /**
     * Reading and writing users/me/settings use different models: MatchingSettings comes back from
     * the GET, and a UserSettingRequest goes out with the PUT.
     */
    @GET("users/me/settings")
    Call<MatchingSettings> getUserSettings();

    @PUT("users/me/settings")
    Call<Void> updateSettings(@Body UserSettingRequest request);

    @PUT("day_settings/{id}")
    Call<Void> updateDaySetting(@Path("id") int daySettingId, @Body UpdateStatus status);

    /**
     * Sets a notification log through its body, and the Void result reports only success or
     * failure.
     */
    @PUT("notifications_logs/{id}")
    Call<Void> updateNotificationLog(@Path("id") int logId, @Body NotificationStatusRequest request);

    @GET("settings")
    Call<ReferralValue> getSettings();

    // Schedule, trips
    @GET("users/me/schedule")
    Call<TripsPickups> getUserTripsAndPickups();

    @POST("trips")
    Call<TripResponse> createTrip(@Body TripHolder trip);

    @POST("trips/find_or_create")
    Call<TripResponse> findOrCreateTrip(@Body Trip trip);

    /**
     * PickupFetchCallback is a Callback<TripResponse> that reads body().trip from a result of this
     * type.
     */
    @GET("trips/{id}")
    Call<TripResponse> getTripDetails(@Path("id") int tripId);

    /**
     * updateTrip and saveTrip send the same PUT, but saveTrip discards the returned trip.
     */
    @PUT("trips/{id}")
    Call<TripResponse> updateTrip(@Path("id") int tripId, @Body TripHolder trip);

    @PUT("trips/{id}")
    Call<Void> saveTrip(@Path("id") int tripId, @Body TripHolder trip);

    /**
     * cancelTrip deletes without a body, while cancelTripWithBody posts a Feedback to /cancel.
     * cancelPickupById and cancelPickup are paired the same way for pickups.
     */
    @DELETE("trips/{id}")
    Call<Void> cancelTrip(@Path("id") int tripId);

    @POST("trips/{id}/cancel")
    Call<Void> cancelTripWithBody(@Path("id") int tripId, @Body Feedback feedback);

    @POST("trips/{id}/start")
    Call<StartTripPoints> startTrip(@Path("id") int tripId);

    /**
     * getTripShow and getTripShowByPickup both return a Ride, one looked up by trip id and the
     * other by pickup id.
     */
    @GET("trips/{id}/show")
    Call<Ride> getTripShow(@Path("id") int tripId);

    /**
     * page and size are sent as plain query integers, and no range is checked on this side.
     */
    @GET("trips/{id}/matched_passengers")
    Call<MatchedPassengersResponse> getMatchedPassengers(@Path("id") int tripId, @Query("page") int page, @Query("size") int size);

    @POST("trips/{id}/requests")
    Call<Void> requestPassengers(@Path("id") int tripId, @Body PassengersRequest request);

    /**
     * Both placeholders must be filled: the trip id and the id of one of that trip's requests.
     */
    @PUT("trips/{id}/requests/{request_id}")
    Call<Void> updateTripRequest(@Path("id") int tripId, @Path("request_id") int requestId, @Body CancelInvitationRequest request);

    /** A driver takes a passenger whose pickup was offered in a notification. */
    @POST("trips/passengers")
    Call<Void> addPassengerFromNotification(@Body PickupRequest request);

    @POST("tracking_locations")
    Call<Void> postTrackingLocation(@Body LocationTrackingRequest request);

    // Pickups
    @POST("pickups")
    Call<PickupHolder> createPickup(@Body PickupHolder pickup);

    @PUT("pickups/{id}")
    Call<PickupHolder> updatePickup(@Path("id") int pickupId, @Body PickupHolder pickup);

    @DELETE("pickups/{id}")
    Call<Void> cancelPickupById(@Path("id") int pickupId);

    @POST("pickups/{id}/cancel")
    Call<Void> cancelPickup(@Path("id") int pickupId, @Body Feedback feedback);

    @GET("pickups/{id}/trip")
    Call<Ride> getTripShowByPickup(@Path("id") int pickupId);

    @GET("pickups/{id}/matched_drivers")
    Call<MatchedDrivers> getMatchedDrivers(@Path("id") int pickupId);

    @POST("pickups/{id}/requests")
    Call<Void> requestDrivers(@Path("id") int pickupId, @Body DriversRequest request);

    /**
     * Accepting returns a PassengerAddedResponse, while rejecting returns only the status.
     */
    @POST("pickups/{id}/requests/{request_id}/accept")
    Call<PassengerAddedResponse> acceptInvitation(@Path("id") int pickupId, @Path("request_id") int requestId);

    @POST("pickups/{id}/requests/{request_id}/reject")
    Call<Void> rejectInvitation(@Path("id") int pickupId, @Path("request_id") int requestId);

    @PUT("pickups/{id}/requests/{request_id}")
    Call<Void> updatePickupRequest(@Path("id") int pickupId, @Path("request_id") int requestId, @Body UpdateInvitationRequest request);

    // Evaluations
    @GET("evaluations")
    Call<EvaluationResponse> getEvaluation();

    /**
     * type, type_id and req_id go in the query string, and the Evaluation goes in the JSON body of
     * the same POST.
     */
    @POST("evaluations")
    Call<Void> evaluateUser(@Query("type") String type, @Query("type_id") int typeId, @Query("req_id") int reqId, @Body Evaluation evaluation);

    // Wallet
    @GET("users/me/wallet")
    Call<UserWallet> getUserWallet();

    /** Applies a promo code. */
    @POST("promocodes")
    Call<PromoCodeResponse> createPickup(@Body PromoCodeRequest request);

    @GET("points_packages")
    Call<PaymentPackages> getPointsPackages();

    /**
     * Takes the same PurchaseRequest body as purchasePointsUsingCard. This call returns no body,
     * while the card purchase returns CreditCardPaymentData.
     */
    @POST("points_packages/purchases")
    Call<Void> purchasePackage(@Body PurchaseRequest request);

    @POST("points_packages/card_purchases")
    Call<CreditCardPaymentData> purchasePointsUsingCard(@Body PurchaseRequest request);

    @POST("payment_cards")
    Call<Void> addPaymentCard(@Body SaveCreditCardDataRequest request);

    /**
     * The transaction id goes in the path and a PaymentTransactionUpdateRequest in the body.
     */
    @PUT("payment_transactions/{id}")
    Call<Void> updatePaymentTransaction(@Path("id") int transactionId, @Body PaymentTransactionUpdateRequest request);

    @GET("redemption_packages")
    Call<RedeemPackages> getRedemptionPackages();

    /**
     * Posts a PurchaseRequest body to the redemptions path and reads the reply as a
     * PurchaseResponse.
     */
    @POST("redemption_packages/redemptions")
    Call<PurchaseResponse> redeemPoints(@Body PurchaseRequest request);

    @POST("referrals")
    Call<ReferralResponse> addReferral(@Body ReferralRequest request);

    // Google distance matrix, on the MapsApiClient base URL
    @GET("maps/api/distancematrix/json")
    Call<DistanceMatrixResponse> getDistanceMatrix(@Query("units") String units, @Query("origins") String origins,
                                                   @Query("destinations") String destinations, @Query("key") String key);
}
