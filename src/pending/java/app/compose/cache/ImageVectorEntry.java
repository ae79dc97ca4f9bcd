/*
 * Value holder pairing a TwelveFieldRecord with an int of configuration flags. Two entries are
 * equal only when the vectors match by Intrinsics.areEqual and the flags are identical, so equal
 * entries also hash alike.
 */
package app.compose.cache;

import v2.TwelveFieldRecord;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVectorEntry {
    public final TwelveFieldRecord imageVector;
    public final int configFlags;

    public ImageVectorEntry(
            TwelveFieldRecord imageVector,
            int configFlags
    ) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageVectorEntry)) {
            return false;
        } else {
            ImageVectorEntry entry = (ImageVectorEntry) other;
            if (!Intrinsics.areEqual(this.imageVector, entry.imageVector)) {
                return false;
            } else {
                return this.configFlags == entry.configFlags;
            }
        }
    }

    /**
     * Example: vector hash 7 and flags 2 give 7*31+2 = 219, since Integer.hashCode returns the int
     * itself; a null imageVector throws NullPointerException here.
     */
    public int hashCode() {
        int hash = this.imageVector.hashCode();
        return hash * 31 + Integer.hashCode(this.configFlags);
    }

    public String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
    }
}
