/*
 * Pairs a patient id with that patient's unread count as an immutable value, compared and hashed
 * on both ints.
 */
package app.model;

import app.text.StringBuilderUtils;

public final class Unread {
    public final int patientId;
    public final int unreadCount;

    public Unread(int patientId, int unreadCount) {
        this.patientId = patientId;
        this.unreadCount = unreadCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unread)) {
            return false;
        }
        Unread unread = (Unread) obj;
        return this.patientId == unread.patientId && this.unreadCount == unread.unreadCount;
    }

    @Override
    public final int hashCode() {
        // Example: patientId 2 and unreadCount 5 give 2 * 31 + 5 = 67, since Integer.hashCode
        // returns the value itself.
        return Integer.hashCode(this.unreadCount) + (Integer.hashCode(this.patientId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Unread(patientId=");
        sb.append(this.patientId);
        sb.append(", unreadCount=");
        return StringBuilderUtils.appendIntAndClose(sb, this.unreadCount, ')');
    }
}
