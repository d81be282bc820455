/*
 * User record that Gson reads from and writes to JSON, also used as a data-binding model through
 * BaseObservable. RideMatch and PassengerRequest extend it and so share every field. The loading
 * and subtitle observables hold screen state and carry no @SerializedName. Getters shape raw
 * values: blank names become null, image names fall back through a chain to a fixed file name, and
 * the commute_type string maps to CommuteType, with setCommuteType writing the lowercase form
 * back.
 */
package com.symerex.raye7fen.model2;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserProfile extends BaseObservable implements Serializable {
    /**
     * Constant names are the upper-cased wire strings, e.g. "passenger_only" for PASSENGER_ONLY,
     * so renaming one changes what getCommuteType accepts.
     */
    public enum CommuteType {
        DRIVER_ONLY,
        PASSENGER_ONLY,
        BOTH,
    }

    @SerializedName("home_area")
    private String homeArea;

    @SerializedName("work_area")
    private String workArea;

    @SerializedName("invited_users_count")
    @Expose
    private int invitedUsersCount;

    /**
     * Counters such as this read as 0 when the key is missing, so 0 does not tell an absent value
     * from a real zero.
     */
    @SerializedName("user_points")
    @Expose
    private int userPoints;

    @SerializedName("yearly_revenue")
    private float yearlyRevenue;

    @SerializedName("monthly_revenue")
    @Expose
    private float monthlyRevenue;

    @SerializedName("work_arrival_time")
    @Expose
    private String workArrivalTime;

    @SerializedName("work_departure_time")
    @Expose
    private String workDepartureTime;

    @SerializedName("price_comparison")
    private float priceComparison;

    @SerializedName("usage_mode")
    @Expose
    private String usageMode;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    @SerializedName("picked")
    @Expose
    private boolean picked;

    @SerializedName("driven_points")
    @Expose
    private int drivenPoints;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Starts as "email". Gson uses the implicit no-arg constructor, so this stays when the JSON
     * lacks "provider".
     */
    @SerializedName("provider")
    @Expose
    private String provider = "email";

    @SerializedName("commute_type")
    @Expose
    private String commuteType;

    @SerializedName("personal_image_low_quality")
    @Expose
    private String personalImageLowQuality;

    @SerializedName("personal_image")
    @Expose
    private String personalImage;

    @SerializedName("personal_image_url")
    @Expose
    private String personalImageUrl;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("work")
    @Expose
    private UserLocation work;

    @SerializedName("home")
    @Expose
    private UserLocation home;

    @SerializedName("default_work_place_id")
    @Expose
    private int defaultWorkPlaceId;

    @SerializedName("pending_subscription")
    @Expose
    private PendingSubscription pendingSubscription;

    /**
     * Holds the JSON "id" key, which subclasses inherit, so in a RideMatch or PassengerRequest it
     * is that user's id; getUserId and getId both return it.
     */
    @SerializedName("id")
    @Expose
    private int userId;

    /**
     * Primitive flags like this one read as false when their key is missing from the JSON.
     */
    @SerializedName("phone_verified")
    @Expose
    private boolean phoneVerified;

    @SerializedName("same_gender")
    @Expose
    private boolean sameGender;

    @SerializedName("community_subscription_id")
    @Expose
    private int communitySubscriptionId;

    /**
     * Starts as an empty list, and getCommunities hands out this list itself, so changes made
     * through it show in the profile.
     */
    @SerializedName("communities")
    @Expose
    private List<Community> communities = new ArrayList<>();

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("referral_id")
    @Expose
    private String referralId;

    @SerializedName("have_work_email")
    @Expose
    private boolean haveWorkEmail;

    @SerializedName("has_verified_work_email")
    private boolean hasVerifiedWorkEmail;

    @SerializedName("verified")
    @Expose
    private boolean verified;

    @SerializedName("smoking")
    @Expose
    private boolean smoking;

    @SerializedName("rating")
    @Expose
    private double rating;

    /**
     * Observable fields notify bound views themselves when set, unlike the plain fields, whose
     * setters raise no change events.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableField<String> subtitle = new ObservableField<>();

    public float getYearlyRevenue() {
        return yearlyRevenue;
    }

    public boolean isHasVerifiedWorkEmail() {
        return hasVerifiedWorkEmail;
    }

    public boolean isHaveWorkEmail() {
        return haveWorkEmail;
    }

    public boolean isSameGender() {
        return sameGender;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setCommunitySubscriptionId(int communitySubscriptionId) {
        this.communitySubscriptionId = communitySubscriptionId;
    }

    public void setHaveWorkEmail(boolean haveWorkEmail) {
        this.haveWorkEmail = haveWorkEmail;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setUsageMode(String usageMode) {
        this.usageMode = usageMode;
    }

    public void setWorkArrivalTime(String workArrivalTime) {
        this.workArrivalTime = workArrivalTime;
    }

    public void setWorkDepartureTime(String workDepartureTime) {
        this.workDepartureTime = workDepartureTime;
    }

    public String getHomeArea() {
        return homeArea;
    }

    public UserLocation getHome() {
        return home;
    }

    public int getUserId() {
        return userId;
    }

    /** The user id under the name the matching screens read (JSON "id"). */
    public int getId() {
        return userId;
    }

    public int getInvitedUsersCount() {
        return invitedUsersCount;
    }

    /**
     * Empty and null both come back as null, e.g. "" gives null, so callers test one case.
     */
    public String getLastName() {
        if (lastName == null || lastName.isEmpty()) {
            return null;
        }
        return lastName;
    }

    public float getMonthlyRevenue() {
        return monthlyRevenue;
    }

    /**
     * Null until the JSON carries "pending_subscription" or setPendingSubscription is called.
     */
    public PendingSubscription getPendingSubscription() {
        return pendingSubscription;
    }

    /**
     * Falls back from personal_image to personal_image_url and then to "file.jpg", so the result
     * is never null, though it may be empty.
     */
    public String getPersonalImage() {
        String imageName = personalImage;
        if (personalImage == null) {
            imageName = personalImageUrl;
            if (personalImageUrl == null) {
                imageName = "file.jpg";
            }
        }
        return imageName;
    }

    /**
     * Uses personal_image_low_quality when present, otherwise the whole getPersonalImage chain, so
     * it also never returns null.
     */
    public String getPersonalImageLowQuality() {
        String imageName = personalImageLowQuality;
        if (personalImageLowQuality == null) {
            return getPersonalImage();
        }
        return imageName;
    }

    /** The low-quality image under the name the chat and map screens read. */
    public String getPersonalImageLowQ() {
        return getPersonalImageLowQuality();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getPriceComparison() {
        return priceComparison;
    }

    public String getProvider() {
        return provider;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getUsageMode() {
        return usageMode;
    }

    public int getUserPoints() {
        return userPoints;
    }

    public String getWorkArea() {
        return workArea;
    }

    public UserLocation getWork() {
        return work;
    }

    public String getWorkArrivalTime() {
        return workArrivalTime;
    }

    public String getWorkDepartureTime() {
        return workDepartureTime;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getCommunitySubscriptionId() {
        return communitySubscriptionId;
    }

    /**
     * Upper-cases the stored string to find the constant, e.g. "both" gives BOTH. Null gives null,
     * and an unknown string makes valueOf throw IllegalArgumentException.
     */
    public CommuteType getCommuteType() {
        if (commuteType != null) {
            return CommuteType.valueOf(commuteType.toUpperCase(Locale.ROOT));
        }
        return null;
    }

    /**
     * A value set here wins over personal_image_url in getPersonalImage, and in
     * getPersonalImageLowQuality when no low-quality name is set.
     */
    public void setPersonalImage(String image) {
        this.personalImage = image;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Same rule as getLastName: an empty first name comes back as null.
     */
    public String getFirstName() {
        if (firstName == null || firstName.isEmpty()) {
            return null;
        }
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * type must be non-null; DRIVER_ONLY is stored as "driver_only", which getCommuteType reads
     * back.
     */
    public void setCommuteType(CommuteType type) {
        this.commuteType = type.toString().toLowerCase(Locale.ROOT);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getDrivenPoints() {
        return drivenPoints;
    }

    public void setHome(UserLocation home) {
        this.home = home;
    }

    public void setWork(UserLocation work) {
        this.work = work;
    }

    public void setSameGender(boolean sameGender) {
        this.sameGender = sameGender;
    }

    public List<Community> getCommunities() {
        return communities;
    }

    public void setHasVerifiedWorkEmail(boolean hasVerifiedWorkEmail) {
        this.hasVerifiedWorkEmail = hasVerifiedWorkEmail;
    }

    public void setPendingSubscription(PendingSubscription pendingSubscription) {
        this.pendingSubscription = pendingSubscription;
    }

}
