/*
 * Mutable parcelable holding five strings and two ModelSourceInfo objects. writeToParcel writes
 * them as fields 2 to 8 between ParcelWriter.beginHeader and endHeader, and no field 1 is written.
 * CREATOR is an IndexedParcelCreator constructed with 15.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelBase;

public final class ModelInfo extends ParcelBase {
    public static final Parcelable.Creator<ModelInfo> CREATOR = new IndexedParcelCreator(15);
    /**
     * Fields are public and non-final, set directly by callers; until then they hold null.
     */
    public String checksum;
    public String dataFile;
    public String languageTag;
    public String licenseName;
    public String sourceUrl;
    public ModelSourceInfo sourceInfo;
    public ModelSourceInfo targetInfo;

    @Override // parcel.ParcelBase
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Changing an id or dropping a write here changes the parcel layout.
        ParcelWriter.writeString(parcel, 2, this.languageTag);
        ParcelWriter.writeString(parcel, 3, this.dataFile);
        ParcelWriter.writeString(parcel, 4, this.sourceUrl);
        ParcelWriter.writeString(parcel, 5, this.checksum);
        ParcelWriter.writeString(parcel, 6, this.licenseName);
        ParcelWriter.writeParcelable(parcel, 7, this.sourceInfo, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.targetInfo, flags);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
