/*
 * A parcelable record with a label, detail and priority, written through SafeParcelWriter as
 * fields 2, 3 and 4; field 1 is never written. CREATOR reads the record back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import safeparcel.AbstractSafeParcelable;

public final class TaggedParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TaggedParcel> CREATOR = new ParcelCreator(24);
    public String label;
    public String detail;
    public int priority;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObject(dest, 20293);
        SafeParcelWriter.writeString(dest, 2, this.label);
        SafeParcelWriter.writeString(dest, 3, this.detail);
        // The four-byte header for field 4 must come right before the writeInt.
        SafeParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.priority);
        SafeParcelWriter.finishObject(dest, start);
    }
}
