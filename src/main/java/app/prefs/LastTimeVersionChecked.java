/*
 * Stateless key reached through INSTANCE; equals treats any instance of the class as equal, and
 * hashCode returns a matching fixed constant.
 */
package app.prefs;

import app.core.StorageKey;

public final class LastTimeVersionChecked extends StorageKey {
    public static final LastTimeVersionChecked INSTANCE = new LastTimeVersionChecked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastTimeVersionChecked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1189989768;
    }

    @Override
    public final String toString() {
        // The text form is just the class name, since there are no fields to show.
        return "LastTimeVersionChecked";
    }
}
