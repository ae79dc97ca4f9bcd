/*
 * Describes a family member linked to a patient: id, name, registration number, birthday and a
 * useInMdApp flag. Every field is a nullable wrapper or string with no check, so an instance may
 * be entirely empty. equals uses null-safe comparisons and hashCode counts null as 0. The hash and
 * the string are both built fully inline, without helper calls.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Family {
    public final Integer familyPatientId;
    public final String patientName;
    public final String registrationNumber;
    public final String birthday;
    public final Boolean useInMdApp;

    /**
     * Accepts null for every argument, including the boxed id and flag. Readers must null-check
     * before unboxing either of them into a primitive.
     */
    public Family(Integer familyPatientId, String patientName, String registrationNumber, String birthday, Boolean useInMdApp) {
        this.familyPatientId = familyPatientId;
        this.patientName = patientName;
        this.registrationNumber = registrationNumber;
        this.birthday = birthday;
        this.useInMdApp = useInMdApp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Family)) {
            return false;
        }
        Family family = (Family) obj;
        return Intrinsics.areEqual(this.familyPatientId, family.familyPatientId) && Intrinsics.areEqual(this.patientName, family.patientName) && Intrinsics.areEqual(this.registrationNumber, family.registrationNumber) && Intrinsics.areEqual(this.birthday, family.birthday) && Intrinsics.areEqual(this.useInMdApp, family.useInMdApp);
    }

    @Override
    public final int hashCode() {
        Integer familyPatientId = this.familyPatientId;
        // Each step adds a field's hash, or 0 for null, then multiplies by 31. With all fields
        // null the result is 0. With only familyPatientId = 2 it is 2 * 31^4 = 1847042.
        int hash = (familyPatientId == null ? 0 : familyPatientId.hashCode()) * 31;
        String patientName = this.patientName;
        int hash2 = (hash + (patientName == null ? 0 : patientName.hashCode())) * 31;
        String registrationNumber = this.registrationNumber;
        int hash3 = (hash2 + (registrationNumber == null ? 0 : registrationNumber.hashCode())) * 31;
        String birthday = this.birthday;
        int hash4 = (hash3 + (birthday == null ? 0 : birthday.hashCode())) * 31;
        Boolean useInMdApp = this.useInMdApp;
        return hash4 + (useInMdApp != null ? useInMdApp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer familyPatientId = this.familyPatientId;
        String patientName = this.patientName;
        String registrationNumber = this.registrationNumber;
        String birthday = this.birthday;
        Boolean useInMdApp = this.useInMdApp;
        // The label spells familyPatientID with a capital ID, unlike the field name.
        StringBuilder sb = new StringBuilder("Family(familyPatientID=");
        sb.append(familyPatientId);
        sb.append(", patientName=");
        sb.append(patientName);
        sb.append(", registrationNumber=");
        sb.append(registrationNumber);
        sb.append(", birthday=");
        sb.append(birthday);
        sb.append(", useInMdApp=");
        sb.append(useInMdApp);
        sb.append(")");
        return sb.toString();
    }
}
