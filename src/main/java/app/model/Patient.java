/*
 * Serializable patient record with identity, contact, payment and camera details plus the list of
 * related family entries. The constructor rejects a null name or registration number; the phone,
 * payment permission and card brand may be null and hash to 0 when they are. equals compares every
 * field in declaration order, ending with the families list, and hashCode folds the same fields
 * with multiplier 31 so the two stay consistent.
 */
package app.model;

import app.compat.DimenResources;
import app.state2.ComposeHelper;
import app.text.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * families is stored without copying, so outside changes to the list alter equality and hash.
 */
public final class Patient implements Serializable {

    public final int id;

    public final String name;

    public final String registrationNumber;

    public final String mobileTel;

    /**
     * A boxed Boolean with three states, true, false and null; areEqual compares it by value.
     */
    public final Boolean paymentUsePermission;

    public final boolean paymentUsable;

    public final String cardBrand;

    public final boolean cameraAvailability;

    /**
     * Must be non-null before hashCode runs, as it calls families.hashCode() directly; the
     * constructor does not check it.
     */
    public final List<Families> families;

    /**
     * Takes a raw List and assigns it to the typed field, so element types are not checked at
     * construction.
     */
    public Patient(int id, String name, String registrationNumber, String mobileTel, Boolean paymentUsePermission, boolean paymentUsable, String cardBrand, boolean cameraAvailability, List families) {
        this.id = id;
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
        this.registrationNumber = registrationNumber;
        this.mobileTel = mobileTel;
        this.paymentUsePermission = paymentUsePermission;
        this.paymentUsable = paymentUsable;
        this.cardBrand = cardBrand;
        this.cameraAvailability = cameraAvailability;
        this.families = families;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity falls through to true at the end; null and other types fail the instanceof
        // test.
        if (this != obj) {
            if (!(obj instanceof Patient)) {
                return false;
            }
            Patient patient = (Patient) obj;
            if (!(this.id == patient.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, patient.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.registrationNumber, patient.registrationNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mobileTel, patient.mobileTel)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paymentUsePermission, patient.paymentUsePermission)) {
                return false;
            }
            if (!(this.paymentUsable == patient.paymentUsable)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cardBrand, patient.cardBrand)) {
                return false;
            }
            if (!(this.cameraAvailability == patient.cameraAvailability)) {
                return false;
            }
            // The list is compared last, with List.equals, after all cheaper field checks.
            return Intrinsics.areEqual(this.families, patient.families);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        String str = this.name;
        // r2 stays 0 when cardBrand is null, matching areEqual treating two nulls as equal.
        int r2 = 0;
        // Nested helper calls fold name and then registration number into id * 31.
        int c = ComposeHelper.addStringHash(this.registrationNumber, ComposeHelper.addStringHash(str, hashCode, 31), 31);
        String str2 = this.mobileTel;
        // Example: running value c = 40 and a null mobileTel give (40 + 0) * 31 = 1240.
        int hashCode2 = (c + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.paymentUsePermission;
        int r = DimenResources.addBooleanHash(this.paymentUsable, (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31, 31);
        String str3 = this.cardBrand;
        if (str3 != null) {
            r2 = str3.hashCode();
        }
        // The families hash is added last without a multiply; by List.hashCode it changes whenever
        // an element's hash does.
        return this.families.hashCode() + DimenResources.addBooleanHash(this.cameraAvailability, (r + r2) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Patient(id=");
        sb2.append(this.id);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", registrationNumber=");
        sb2.append(this.registrationNumber);
        sb2.append(", mobileTel=");
        sb2.append(this.mobileTel);
        sb2.append(", paymentUsePermission=");
        sb2.append(this.paymentUsePermission);
        sb2.append(", paymentUsable=");
        sb2.append(this.paymentUsable);
        sb2.append(", cardBrand=");
        sb2.append(this.cardBrand);
        sb2.append(", cameraAvailability=");
        sb2.append(this.cameraAvailability);
        sb2.append(", families=");
        // The list field and closing ')' are handed to a helper that returns the finished text.
        return StringBuilderUtils.finishWithList(sb2, this.families, ')');
    }
}
