/*
 * Writes an int and a string array to a Parcel as SafeParcelWriter fields 2 and 3 inside one
 * object header; the reading side is the CREATOR from ParcelCreator(27).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import db.AbstractSafeParcelable;
import app.parcel.ParcelCreator;

public final class StringArrayParcel2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringArrayParcel2> CREATOR = new ParcelCreator(27);
    public int value;
    public String[] strings;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The int needs its own header with id 2 and size 4; the array after it is written through
        // writeStringArray with no separate header call.
        SafeParcelWriter.writeIntHeader(parcel, 2, 4);
        parcel.writeInt(value);
        SafeParcelWriter.writeStringArray(parcel, 3, strings);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
