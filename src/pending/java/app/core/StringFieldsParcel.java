/*
 * Parcelable holding fourteen strings; writeToParcel writes each inside one object block under the
 * field number that matches its name's suffix, 2 through 15.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import db.ParcelableBase;

public final class StringFieldsParcel
extends ParcelableBase {
    public static final Parcelable.Creator<StringFieldsParcel> CREATOR = new IndexedParcelCreator(17);

    /**
     * Each field starts null until assigned and is written whether or not it was set.
     */
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public String stringField14;
    public String stringField15;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int n) {
        // The position from beginObject is kept until finishObject, so every field write must stay
        // between the two calls.
        int n2 = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.stringField2);
        ParcelWriter.writeString(parcel, 3, this.stringField3);
        ParcelWriter.writeString(parcel, 4, this.stringField4);
        ParcelWriter.writeString(parcel, 5, this.stringField5);
        ParcelWriter.writeString(parcel, 6, this.stringField6);
        ParcelWriter.writeString(parcel, 7, this.stringField7);
        ParcelWriter.writeString(parcel, 8, this.stringField8);
        ParcelWriter.writeString(parcel, 9, this.stringField9);
        ParcelWriter.writeString(parcel, 10, this.stringField10);
        ParcelWriter.writeString(parcel, 11, this.stringField11);
        ParcelWriter.writeString(parcel, 12, this.stringField12);
        ParcelWriter.writeString(parcel, 13, this.stringField13);
        ParcelWriter.writeString(parcel, 14, this.stringField14);
        ParcelWriter.writeString(parcel, 15, this.stringField15);
        // A new field needs its own writeString with an unused number placed before this closing
        // call.
        ParcelWriter.finishObject(parcel, n2);
    }
}
