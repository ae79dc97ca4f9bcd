/*
 * Holds a fixed pair of strings and writes them to a Parcel as SafeParcelWriter fields 1 and 2
 * between one opening and closing header. The reading side is the CREATOR from
 * IntParcelCreator(12).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import db.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new IntParcelCreator(12);
    public final String key;
    public final String value;

    public StringPair(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned marker must reach finishObjectHeader, so both string writes stay between
        // these calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, key);
        SafeParcelWriter.writeString(parcel, 2, value);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
