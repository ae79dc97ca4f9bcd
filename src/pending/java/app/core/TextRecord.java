/*
 * Mutable parcelable of seven strings, written as fields 2 to 8 between ParcelWriter.beginHeader
 * and endHeader. Its CREATOR is a ParcelCreator constructed with 20.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import parcel.ParcelBase;

public final class TextRecord extends ParcelBase {
    public static final Parcelable.Creator<TextRecord> CREATOR = new ParcelCreator(20);
    /**
     * Declaration order differs from write order: fifthValue, declared last, is written as field
     * 6, right after fourthValue.
     */
    public String firstValue;
    public String fourthValue;
    public String secondValue;
    public String seventhValue;
    public String sixthValue;
    public String thirdValue;
    public String fifthValue;

    @Override // parcel.ParcelBase
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Values are written in name order from first through seventh, which gives them field ids
        // 2 to 8.
        ParcelWriter.writeString(parcel, 2, this.firstValue);
        ParcelWriter.writeString(parcel, 3, this.secondValue);
        ParcelWriter.writeString(parcel, 4, this.thirdValue);
        ParcelWriter.writeString(parcel, 5, this.fourthValue);
        ParcelWriter.writeString(parcel, 6, this.fifthValue);
        ParcelWriter.writeString(parcel, 7, this.sixthValue);
        ParcelWriter.writeString(parcel, 8, this.seventhValue);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
