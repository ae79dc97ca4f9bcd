/*
 * Key type identified by an encoded office id together with a patient id, so one office yields a
 * separate key per patient; equality, hash and text form all use both fields.
 */
package app.prefs;

import app.text.StringBuilderUtils;

import app.core.StorageKey;

import kotlin.jvm.internal.Intrinsics;

public final class LastReadOncall extends StorageKey {
    public final String encodedOfficeId;
    public final int patientId;

    public LastReadOncall(String encodedOfficeId, int patientId) {
        Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
        this.encodedOfficeId = encodedOfficeId;
        this.patientId = patientId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastReadOncall)) {
            return false;
        }
        LastReadOncall lastReadOncall = (LastReadOncall) other;
        // Both fields must match, so LastReadOncall("x", 1) and LastReadOncall("x", 2) are
        // different keys.
        return Intrinsics.areEqual(this.encodedOfficeId, lastReadOncall.encodedOfficeId) && this.patientId == lastReadOncall.patientId;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier: with an id hash of 10 and patientId 3,
        // the result is 10 * 31 + 3 = 313.
        return Integer.hashCode(this.patientId) + (this.encodedOfficeId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LastReadOncall(encodedOfficeId=");
        sb.append(this.encodedOfficeId);
        sb.append(", patientId=");
        return StringBuilderUtils.appendInt(sb, this.patientId, ')');
    }
}
