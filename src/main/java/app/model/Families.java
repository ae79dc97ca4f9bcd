/*
 * Serializable, immutable record of one family member: id, name, registration number and two
 * payment flags. The constructor rejects a null name or registration number, so constructed
 * instances hold non-null strings there. equals checks every field and returns false at the first
 * mismatch; hashCode folds the same fields in the same order with multiplier 31, keeping the two
 * consistent.
 */
package app.model;

import app.compat.DimenResources;
import app.state2.ComposeHelper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Families implements Serializable {

    public final int id;

    public final String name;

    public final String registrationNumber;

    public final boolean paymentTarget;

    public final boolean paymentUsable;

    public Families(final int id, final String name, final String registrationNumber, final boolean paymentTarget, final boolean paymentUsable) {
        super();

        // Both checks run before any field is assigned; a null throws with an exception naming the
        // parameter.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");

        this.id = id;
        this.name = name;
        this.registrationNumber = registrationNumber;
        this.paymentTarget = paymentTarget;
        this.paymentUsable = paymentUsable;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // this == nullの検査を兼ねています。
        if (!(other instanceof Families)) {
            return false;
        }
        final Families families = (Families)other;

        if (!(this.id == families.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.name, families.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.registrationNumber, families.registrationNumber)) {
            return false;
        }

        if (!(this.paymentTarget == families.paymentTarget)) {
            return false;
        }

        if (!(this.paymentUsable == families.paymentUsable)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 gives 62 as the seed passed with name and 31 to the first helper.
        final int n2 = Integer.hashCode(this.id) * 31;
        final int n = 31;

        int result = ComposeHelper.addStringHash(this.name, n2, n);
        result = ComposeHelper.addStringHash(this.registrationNumber, result, n);
        // paymentTarget goes through the boolean helper with the running value and 31, keeping its
        // place in the fold.
        result = DimenResources.addBooleanHash(this.paymentTarget, result, n);
        // The last flag is added without multiplying, closing the fold; Boolean.hashCode yields
        // 1231 for true and 1237 for false.
        result += Boolean.hashCode(this.paymentUsable);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Families(id=");
        sb2.append(this.id);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", registrationNumber=");
        sb2.append(this.registrationNumber);
        sb2.append(", paymentTarget=");
        sb2.append(this.paymentTarget);
        sb2.append(", paymentUsable=");
        return (DimenResources.finishWithBoolean(sb2, this.paymentUsable, ')'));
    }
}
