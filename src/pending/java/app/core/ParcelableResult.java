/*
 * Parcelable value holding a header, a label, a description and arrays of items, groups, tags and
 * extras, all set once in the constructor and written to a Parcel under field ids 1 to 7.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends db.SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ResultCreator(4);
    public final ResultHeader header;
    public final String label;
    public final String description;
    public final ResultItem[] items;
    public final ResultGroup[] groups;
    public final String[] tags;
    public final StringArrayParcel[] extras;

    public ParcelableResult(ResultHeader header, String label, String description, ResultItem[] items, ResultGroup[] groups, String[] tags, StringArrayParcel[] extras) {
        this.header = header;
        this.label = label;
        this.description = description;
        this.items = items;
        this.groups = groups;
        this.tags = tags;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position lets finishObjectHeader close the header, so every field write
        // must sit between the two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids must stay in step with what CREATOR reads back.
        ParcelWriter.writeParcelable(parcel, 1, this.header, i);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.description);
        ParcelWriter.writeTypedArray(parcel, 4, this.items, i);
        ParcelWriter.writeTypedArray(parcel, 5, this.groups, i);
        ParcelWriter.writeStringArray(parcel, 6, this.tags);
        ParcelWriter.writeTypedArray(parcel, 7, this.extras, i);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
