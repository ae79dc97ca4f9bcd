/*
 * Immutable record of whether a patient can check in, keyed by patient id and name. The
 * constructor rejects a null name; equals checks id, name and flag in that order and returns false
 * at the first difference, and hashCode folds the same three fields so equal instances hash alike.
 */
package app.model;

import app.compat.DimenResources;
import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CheckIn {

    public final int patientId;

    public final String patientName;

    public final boolean checkinAvailable;

    public CheckIn(int patientId, String patientName, boolean checkinAvailable) {
        this.patientId = patientId;
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        this.patientName = patientName;
        this.checkinAvailable = checkinAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity falls through to true at the end; null and other types fail the instanceof test
        // inside.
        if (this != obj) {
            if (!(obj instanceof CheckIn)) {
                return false;
            }
            CheckIn checkIn = (CheckIn) obj;
            if (!(this.patientId == checkIn.patientId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.patientName, checkIn.patientName)) {
                return false;
            }
            return this.checkinAvailable == checkIn.checkinAvailable;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: patientId 3 gives 93 as the seed, which the helper receives together with the
        // name and 31.
        int hashCode = Integer.hashCode(this.patientId) * 31;
        String str = this.patientName;
        int r = ComposeHelper.addStringHash(str, hashCode, 31);
        return r + Boolean.hashCode(this.checkinAvailable);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CheckIn(patientId=");
        sb2.append(this.patientId);
        sb2.append(", patientName=");
        sb2.append(this.patientName);
        sb2.append(", checkinAvailable=");
        return (DimenResources.finishWithBoolean(sb2, this.checkinAvailable, ')'));
    }
}
