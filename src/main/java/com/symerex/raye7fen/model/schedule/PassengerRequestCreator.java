/*
 * Parcelable.Creator behind PassengerRequest.CREATOR: rebuilds an instance through the protected
 * Parcel constructor and makes typed arrays for Android's unparceling.
 */
package com.symerex.raye7fen.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;

final class PassengerRequestCreator implements Parcelable.Creator<PassengerRequest> {
    @Override
    public PassengerRequest createFromParcel(Parcel source) {
        return new PassengerRequest(source);
    }

    @Override
    public PassengerRequest[] newArray(int size) {
        return new PassengerRequest[size];
    }
}
