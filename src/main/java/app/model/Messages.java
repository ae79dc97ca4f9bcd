/*
 * Serializable, immutable message record: clinic and patient names, comment text, creation time
 * string and sender. Only comment and createdAt are required by the constructor; the other three
 * may be null. equals compares the strings by value, with two nulls matching, and the sender by
 * reference, and hashCode gives each nullable field 0 when null so it stays consistent with
 * equals.
 */
package app.model;

import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Messages implements Serializable {

    public final String clinicName;

    public final String patientName;

    public final String comment;

    public final String createdAt;

    public final MessageSender createdBy;

    public Messages(final String clinicName, final String patientName, final String comment, final String createdAt, final MessageSender createdBy) {
        super();

        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");

        this.clinicName = clinicName;
        this.patientName = patientName;
        this.comment = comment;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof Messages)) {
            return false;
        }
        final Messages messages = (Messages)other;

        if (!Intrinsics.areEqual(this.clinicName, messages.clinicName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.patientName, messages.patientName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.comment, messages.comment)) {
            return false;
        }

        // createdAt is compared as text, so the same instant written in two formats counts as
        // different.
        if (!Intrinsics.areEqual(this.createdAt, messages.createdAt)) {
            return false;
        }

        // Sender is compared by reference, so two null senders are equal.
        if (!(this.createdBy == messages.createdBy)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        int result = 0;
        final String element = this.clinicName;
        if (element == null) {
            // result is 0 at this point, so a null clinic name contributes 0, like the patient
            // name below.
            n = result;
        } else {
            n = element.hashCode();
        }

        result = n * 31;

        {
            final String element1 = this.patientName;
            if (element1 == null) {
                n = 0;
            } else {
                n = element1.hashCode();
            }
        }

        // (result + n) * 31 adds the patient name and shifts before the comment step; example:
        // clinic hash 1 and patient hash 2 give (31 + 2) * 31 = 1023 as the value handed in.
        result = ComposeHelper.addStringHash(this.comment, (result + n) * 31, 31);
        result = ComposeHelper.addStringHash(this.createdAt, result, 31);
        // A null createdBy contributes 0, since the constructor accepts null.
        return result + (this.createdBy == null ? 0 : this.createdBy.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Messages(clinicName=");
        sb2.append(this.clinicName);
        sb2.append(", patientName=");
        sb2.append(this.patientName);
        sb2.append(", comment=");
        sb2.append(this.comment);
        sb2.append(", createdAt=");
        sb2.append(this.createdAt);
        sb2.append(", createdBy=");
        sb2.append(this.createdBy);
        sb2.append(")");
        return sb2.toString();
    }
}
