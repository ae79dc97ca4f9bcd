/*
 * Writes one record to a Parcel in the SafeParcelWriter layout: open an object header, write each
 * field under its own id from 2 to 9, then close the header. The fields are public and mutable and
 * are read only at write time. The reading side is the CREATOR built by IntParcelCreator(11).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import db.AbstractSafeParcelable;

public final class InferenceStatsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InferenceStatsParcel> CREATOR = new IntParcelCreator(11);
    public boolean advertisingAllowed;
    public int leftAudible;
    public String name;
    public int rightAudible;
    public int rightInaudible;
    public int surroundingAudible;
    /**
     * Written first, under id 2, even though it is declared after the other ints.
     */
    public int code;
    public int leftInaudible;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The int returned here must be passed to finishObjectHeader at the end, so every field
        // write has to sit between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int field is a header with its id and size 4, which matches the four bytes writeInt
        // emits, followed by the raw value.
        SafeParcelWriter.writeIntHeader(parcel, 2, 4);
        parcel.writeInt(code);
        SafeParcelWriter.writeIntHeader(parcel, 3, 4);
        parcel.writeInt(leftAudible);
        SafeParcelWriter.writeIntHeader(parcel, 4, 4);
        parcel.writeInt(rightAudible);
        SafeParcelWriter.writeIntHeader(parcel, 5, 4);
        parcel.writeInt(rightInaudible);
        SafeParcelWriter.writeIntHeader(parcel, 6, 4);
        parcel.writeInt(leftInaudible);
        SafeParcelWriter.writeIntHeader(parcel, 7, 4);
        parcel.writeInt(surroundingAudible);
        SafeParcelWriter.writeIntHeader(parcel, 8, 4);
        // The boolean is stored as an int under id 8, 1 for true and 0 for false.
        parcel.writeInt(advertisingAllowed ? 1 : 0);
        // The name goes under id 9 through writeString, with no separate writeIntHeader call
        // before it.
        SafeParcelWriter.writeString(parcel, 9, name);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
