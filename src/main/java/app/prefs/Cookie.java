/*
 * Value-style key type wrapping one non-null encoded office id; two instances are interchangeable
 * exactly when their ids match, so each office gets its own distinct key.
 */
package app.prefs;

import app.core.StorageKey;

import app.state2.ComposeHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Cookie extends StorageKey {
    public final String encodedOfficeId;

    public Cookie(String encodedOfficeId) {
        // Rejecting null here is what lets hashCode call encodedOfficeId.hashCode() with no null
        // check.
        Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
        this.encodedOfficeId = encodedOfficeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cookie)) {
            return false;
        }
        Cookie cookie = (Cookie) other;
        return Intrinsics.areEqual(this.encodedOfficeId, cookie.encodedOfficeId);
    }

    @Override
    public final int hashCode() {
        return this.encodedOfficeId.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelper.appendField(new StringBuilder("Cookie(encodedOfficeId="), this.encodedOfficeId, ')');
    }
}
