/*
 * Fieldless key reached through INSTANCE, where equality is by type alone and the hash is a
 * constant consistent with it.
 */
package app.prefs;

import app.core.StorageKey;

public final class V1Token extends StorageKey {
    public static final V1Token INSTANCE = new V1Token();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof V1Token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1888087960;
    }

    @Override
    public final String toString() {
        return "V1Token";
    }
}
