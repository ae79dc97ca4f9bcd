/*
 * Key type scoped by one encoded office id, with equality, hash and text form all derived from
 * that id alone; a different office id yields a different key.
 */
package app.prefs;

import app.core.StorageKey;

import app.state2.ComposeHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LastReadAnnounceId extends StorageKey {
    public final String encodedOfficeId;

    public LastReadAnnounceId(String encodedOfficeId) {
        // Null is refused here so that hashCode and equals can rely on a non-null id.
        Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
        this.encodedOfficeId = encodedOfficeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastReadAnnounceId)) {
            return false;
        }
        LastReadAnnounceId lastReadAnnounceId = (LastReadAnnounceId) other;
        return Intrinsics.areEqual(this.encodedOfficeId, lastReadAnnounceId.encodedOfficeId);
    }

    @Override
    public final int hashCode() {
        return this.encodedOfficeId.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is the class-name prefix, the id and a closing parenthesis.
        return ComposeHelper.appendField(new StringBuilder("LastReadAnnounceId(encodedOfficeId="), this.encodedOfficeId, ')');
    }
}
