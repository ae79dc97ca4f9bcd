/*
 * Stateless key exposed through INSTANCE; all instances compare equal, the hash is a fixed
 * constant, and toString returns the bare class name.
 */
package app.prefs;

import app.core.StorageKey;

public final class TermAgreement extends StorageKey {
    public static final TermAgreement INSTANCE = new TermAgreement();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermAgreement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1084990760;
    }

    @Override
    public final String toString() {
        return "TermAgreement";
    }
}
