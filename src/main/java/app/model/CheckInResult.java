/*
 * Immutable pair of a patient id and a check-in status. equals compares the id by value and the
 * status by reference, and hashCode combines them as id * 31 plus the status hash.
 */
package app.model;

public final class CheckInResult {

    public final int patientId;

    public final CheckInStatus checkInStatus;

    public CheckInResult(final int patientId, final CheckInStatus checkInStatus) {
        super();
        this.patientId = patientId;
        this.checkInStatus = checkInStatus;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof CheckInResult)) {
            return false;
        }
        final CheckInResult checkInResult = (CheckInResult)other;

        if (!(this.patientId == checkInResult.patientId)) {
            return false;
        }

        if (!(this.checkInStatus == checkInResult.checkInStatus)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: patientId 4 and a status hash of 10 give 4 * 31 + 10 = 134.
        final int n = Integer.hashCode(this.patientId) * 31;
        // checkInStatus must be non-null before hashing, as the constructor does not reject null.
        final int result = this.checkInStatus.hashCode();
        return n + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CheckInResult(patientId=");
        sb2.append(this.patientId);
        sb2.append(", checkInStatus=");
        sb2.append(this.checkInStatus);
        sb2.append(")");
        return sb2.toString();
    }
}
