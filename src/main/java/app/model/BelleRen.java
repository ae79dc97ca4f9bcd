/*
 * Serializable value type pairing a patient with a list of history entries. Equality, hashing and
 * the text form all derive from these two fields.
 */
package app.model;

import app.text.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class BelleRen implements Serializable {
    public final OfficeHistoryPatient patient;
    public final List histories;

    public BelleRen(OfficeHistoryPatient patient, List histories) {
        this.patient = patient;
        this.histories = histories;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelleRen)) {
            return false;
        }
        BelleRen belleRen = (BelleRen) other;
        // Fields are compared with areEqual, which tolerates null, so two instances with a null
        // patient can still be equal.
        return Intrinsics.areEqual(this.patient, belleRen.patient) && Intrinsics.areEqual(this.histories, belleRen.histories);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. For example, a patient hash of 2 and a list hash of 5
        // give 2 * 31 + 5 = 67.
        return this.histories.hashCode() + (this.patient.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("BelleRen(patient=").append(this.patient).append(", histories="), this.histories, ')');
    }
}
