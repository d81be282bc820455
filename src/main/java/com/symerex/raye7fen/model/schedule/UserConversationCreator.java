/*
 * Parcelable.Creator behind UserConversation.CREATOR: rebuilds instances through the protected
 * Parcel constructor and allocates typed arrays when Android unparcels them.
 */
package com.symerex.raye7fen.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class UserConversationCreator implements Parcelable.Creator<UserConversation> {
    @Override
    public UserConversation createFromParcel(Parcel source) {
        return new UserConversation(source);
    }

    @Override
    public UserConversation[] newArray(int size) {
        return new UserConversation[size];
    }
}
