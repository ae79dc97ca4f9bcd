/*
 * Holds a fixed label, name and int and writes them to a Parcel as SafeParcelWriter fields 1, 2
 * and 3 inside one object header. The reading side is the CREATOR from IntParcelCreator(13).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import db.AbstractSafeParcelable;

public final class LabelledIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelledIntParcel> CREATOR = new IntParcelCreator(13);
    public final String label;
    public final String name;
    public final int value;

    public LabelledIntParcel(String str, String str2, int i) {
        this.label = str;
        this.name = str2;
        this.value = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, label);
        SafeParcelWriter.writeString(parcel, 2, name);
        // Unlike the two strings, the int needs its own header with id 3 and size 4 before its raw
        // value.
        SafeParcelWriter.writeIntHeader(parcel, 3, 4);
        parcel.writeInt(value);
        // Closes the header opened at the start of the method, using the marker returned there.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
