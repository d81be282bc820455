/*
 * Parcelable.Creator for ParcelData: it rebuilds each instance through the protected Parcel
 * constructor, reachable from the same package, and allocates typed arrays of the requested size.
 */
package com.symerex.raye7fen.model.pickup;

import android.os.Parcel;
import android.os.Parcelable;

final class PickupCreator implements Parcelable.Creator<ParcelData> {
    @Override
    public ParcelData createFromParcel(Parcel source) {
        return new ParcelData(source);
    }

    @Override
    public ParcelData[] newArray(int size) {
        return new ParcelData[size];
    }
}
