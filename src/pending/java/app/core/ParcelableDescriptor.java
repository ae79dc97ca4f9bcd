/*
 * Holds seven immutable values, five strings and two points, and writes them to a Parcel as
 * numbered fields inside one object header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDescriptor extends db.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableDescriptor> CREATOR = new ParcelableDescriptorCreator(3);
    public final String description;
    public final Point endPoint;
    public final String iconUrl;
    public final String linkUrl;
    public final Point startPoint;
    public final String subtitle;
    public final String title;

    public ParcelableDescriptor(String str, String str2, String str3, String str4, String str5, Point point, Point point2) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.iconUrl = str4;
        this.linkUrl = str5;
        this.startPoint = point;
        this.endPoint = point2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header uses 20293, the value ParcelReader.readObjectHeader requires. Field numbers 1
        // to 7 identify each value to a reader and must stay fixed, and finishObjectHeader is
        // given the position that beginObjectHeader returned.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.title);
        SafeParcelWriter.writeString(parcel, 2, this.subtitle);
        SafeParcelWriter.writeString(parcel, 3, this.description);
        SafeParcelWriter.writeString(parcel, 4, this.iconUrl);
        SafeParcelWriter.writeString(parcel, 5, this.linkUrl);
        // Both points are written with the same flags i this method received.
        SafeParcelWriter.writeParcelable(parcel, 6, this.startPoint, i);
        SafeParcelWriter.writeParcelable(parcel, 7, this.endPoint, i);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
