/*
 * A parcelable record made of a numeric code plus package name, version and signature strings, all
 * fixed at construction. writeToParcel writes them with SafeParcelWriter as fields 1 to 4, and
 * CREATOR reads them back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public final class IdentityParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdentityParcel> CREATOR = new CoreParcelCreator(6);
    public final String packageName;
    public final String signature;
    public final String version;
    public final int code;

    public IdentityParcel(int code, String packageName, String version, String signature) {
        this.code = code;
        this.packageName = packageName;
        this.version = version;
        this.signature = signature;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must reach finishObject, so every field write has to stay
        // between these two calls.
        int start = SafeParcelWriter.beginObject(dest, 20293);
        // The header announces field 1 as four bytes, which the next writeInt supplies, so the two
        // lines must stay adjacent.
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.code);
        SafeParcelWriter.writeString(dest, 2, this.packageName);
        SafeParcelWriter.writeString(dest, 3, this.version);
        SafeParcelWriter.writeString(dest, 4, this.signature);
        SafeParcelWriter.finishObject(dest, start);
    }
}
