/*
 * Carries fourteen immutable strings across a Parcel. The constructor assigns its arguments in
 * order to firstValue through fourteenthValue, and writeToParcel writes them inside one object
 * header with field numbers 1 to 14 in that same order. Rebuilding from a parcel goes through
 * CREATOR, a StringFieldsCreator built with 5.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public final
class StringFieldsParcelable extends AbstractSafeParcelable {

    /**
     * Parcelable requires a public static CREATOR field so the platform can rebuild instances from
     * a parcel.
     */
    public static final Parcelable.Creator<StringFieldsParcelable> CREATOR = new StringFieldsCreator(5);

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final String sixthValue;
    public final String seventhValue;
    public final String eighthValue;
    public final String ninthValue;
    public final String tenthValue;
    public final String eleventhValue;
    public final String twelfthValue;
    public final String thirteenthValue;
    public final String fourteenthValue;

    public StringFieldsParcelable(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14) {
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.fourthValue = str4;
        this.fifthValue = str5;
        this.sixthValue = str6;
        this.seventhValue = str7;
        this.eighthValue = str8;
        this.ninthValue = str9;
        this.tenthValue = str10;
        this.eleventhValue = str11;
        this.twelfthValue = str12;
        this.thirteenthValue = str13;
        this.fourteenthValue = str14;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to finishObjectHeader after the last field, so
        // every writeString call has to stay between the two.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field numbers identify values in the parcel, so reading code has to use the same
        // numbers; changing or reusing one would swap values between fields on read.
        SafeParcelWriter.writeString(parcel, 1, this.firstValue);
        SafeParcelWriter.writeString(parcel, 2, this.secondValue);
        SafeParcelWriter.writeString(parcel, 3, this.thirdValue);
        SafeParcelWriter.writeString(parcel, 4, this.fourthValue);
        SafeParcelWriter.writeString(parcel, 5, this.fifthValue);
        SafeParcelWriter.writeString(parcel, 6, this.sixthValue);
        SafeParcelWriter.writeString(parcel, 7, this.seventhValue);
        SafeParcelWriter.writeString(parcel, 8, this.eighthValue);
        SafeParcelWriter.writeString(parcel, 9, this.ninthValue);
        SafeParcelWriter.writeString(parcel, 10, this.tenthValue);
        SafeParcelWriter.writeString(parcel, 11, this.eleventhValue);
        SafeParcelWriter.writeString(parcel, 12, this.twelfthValue);
        SafeParcelWriter.writeString(parcel, 13, this.thirteenthValue);
        SafeParcelWriter.writeString(parcel, 14, this.fourteenthValue);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
