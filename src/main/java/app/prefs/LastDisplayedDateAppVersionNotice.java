/*
 * Fieldless key type with one shared INSTANCE; every instance of the class compares equal to every
 * other.
 */
package app.prefs;

import app.core.StorageKey;

public final class LastDisplayedDateAppVersionNotice extends StorageKey {
    public static final LastDisplayedDateAppVersionNotice INSTANCE = new LastDisplayedDateAppVersionNotice();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastDisplayedDateAppVersionNotice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, since all instances are equal.
        return 346279778;
    }

    @Override
    public final String toString() {
        return "LastDisplayedDateAppVersionNotice";
    }
}
