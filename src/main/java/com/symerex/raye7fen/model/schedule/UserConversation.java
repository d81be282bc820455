/*
 * Conversation link with an unread count, read from JSON by Gson and passed between Android
 * components as a Parcelable through UserConversationCreator; PassengerRequest parcels it as a
 * nested value.
 */
package com.symerex.raye7fen.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConversation implements Parcelable, Serializable {
    public static final Creator<UserConversation> CREATOR = new UserConversationCreator();
    @SerializedName("user_conversation_id")
    @Expose
    private int userConversationId;
    @SerializedName("conversation_id")
    @Expose
    private int conversationId;
    @SerializedName("unread")
    @Expose
    private int unread;

    public UserConversation() {
    }

    /**
     * Writes the three ints in a fixed order that the Parcel constructor reads back; both must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userConversationId);
        dest.writeInt(this.conversationId);
        dest.writeInt(this.unread);
    }

    protected UserConversation(Parcel in) {
        this.userConversationId = in.readInt();
        this.conversationId = in.readInt();
        this.unread = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
