/*
 * Parcelable with an int version and three strings; writeToParcel writes them inside one object
 * block, with version as field 2 and the strings as fields 3, 4 and 5.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import db.ParcelableBase;
import app.parcel.ParcelCreator;

public final class ModelInfoParcel
extends ParcelableBase {
    public static final Parcelable.Creator<ModelInfoParcel> CREATOR = new ParcelCreator(18);

    public int version;

    public String stringField3;

    public String stringField4;

    public String stringField5;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int n) {
        // The handle from beginObject is passed to finishObject after every field has been
        // written.
        int n2 = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The int goes out directly after its header, with no separate write helper.
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 3, this.stringField3);
        ParcelWriter.writeString(parcel, 4, this.stringField4);
        ParcelWriter.writeString(parcel, 5, this.stringField5);
        ParcelWriter.finishObject(parcel, n2);
    }
}
