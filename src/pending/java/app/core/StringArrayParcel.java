/*
 * Parcelable holding a version number and a string array, read back through ParcelCreator(28) and
 * written as two numbered fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableBase;
import app.parcel.ParcelCreator;

public final class StringArrayParcel extends ParcelableBase
{
    public static final Parcelable.Creator<StringArrayParcel> CREATOR = new ParcelCreator(28);
    public final int version;
    public final String[] values;

    public StringArrayParcel(int i, String[] strArr) {
        this.version = i;
        this.values = strArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 declares 4 bytes, the size of the single writeInt that follows.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeStringArray(parcel, 2, this.values);
        // Closes the header opened at headerPosition once both fields are written.
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
