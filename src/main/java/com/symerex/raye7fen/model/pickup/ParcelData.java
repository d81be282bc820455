/*
 * Android Parcelable holding a label and an enabled flag. writeToParcel writes the label and then
 * the flag, and the protected Parcel constructor reads them back in that same order; CREATOR hands
 * that constructor to the platform.
 */
package com.symerex.raye7fen.model.pickup;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelData implements Parcelable {
    private String label;
    private boolean enabled;

    public ParcelData(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // The flag travels as byte 1 or 0, and the reading constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected ParcelData(Parcel in) {
        this.label = in.readString();
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ParcelData> CREATOR = new PickupCreator();
}
