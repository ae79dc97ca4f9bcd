/*
 * Writes two mutable strings to a Parcel as SafeParcelWriter fields 2 and 3 inside one object
 * header. The fields are read only at write time, and the reading side is the CREATOR from
 * ParcelCreator(23).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import db.AbstractSafeParcelable;
import app.parcel.ParcelCreator;

public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(23);
    public String key;
    public String value;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The ids start at 2 here, not 1 as in the other pair type.
        SafeParcelWriter.writeString(parcel, 2, key);
        SafeParcelWriter.writeString(parcel, 3, value);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
