/*
 * Passenger entry for a scheduled trip: Gson fills the fields below and those inherited from
 * UserProfile, and PassengerRequestCreator rebuilds it from an Android Parcel. The selected and
 * available flags hold screen state with no JSON key. writeToParcel and the Parcel constructor
 * must move values in the same order.
 */
package com.symerex.raye7fen.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.symerex.raye7fen.model.pickup.InvitationStatus;
import com.symerex.raye7fen.model2.UserProfile;

public class PassengerRequest extends UserProfile implements Parcelable {
    public static final Creator<PassengerRequest> CREATOR = new PassengerRequestCreator();
    @SerializedName("request_id")
    @Expose
    private int requestId;
    @SerializedName("from_area")
    @Expose
    private String fromArea;
    @SerializedName("to_area")
    @Expose
    private String toArea;
    @SerializedName("fb_friend")
    @Expose
    private boolean fbFriend;
    @SerializedName("hide_phone")
    @Expose
    private Boolean hidePhone;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user_conversation")
    @Expose
    private UserConversation userConversation;
    @SerializedName("seen_status")
    @Expose
    private InvitationStatus seenStatus;

    /**
     * Selection state for screens; starts false and crosses the parcel.
     */
    public boolean selected = false;
    boolean available = true;

    public PassengerRequest() {
    }

    public String getFromArea() {
        return fromArea;
    }

    public Boolean getHidePhone() {
        return hidePhone;
    }

    public int getRequestId() {
        return requestId;
    }

    public InvitationStatus getSeenStatus() {
        return seenStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getToArea() {
        return toArea;
    }

    public boolean isFbFriend() {
        return fbFriend;
    }

    /**
     * Writes five values in a fixed order. A rebuilt copy carries only these, so a new value must
     * be added here and at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fbFriend ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.userConversation, flags);
        dest.writeString(this.status);
    }

    /**
     * The implicit UserProfile() call first sets inherited defaults, such as provider "email",
     * before the parcel values are read.
     */
    protected PassengerRequest(Parcel in) {
        this.selected = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.fbFriend = in.readByte() != 0;
        this.userConversation = in.readParcelable(UserConversation.class.getClassLoader());
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
