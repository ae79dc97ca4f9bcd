/*
 * Serializable value object for one patient row of the payment setting screen: id, user type,
 * name, registration number and a mutable paymentTarget flag. equals and hashCode both cover all
 * five fields, so setting paymentTarget changes both the equality and the hash of an existing
 * instance.
 */
package app.paymentsetting;

import app.compat.DimenResources;

import app.state2.ComposeHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import payment.PaymentUserType;

public final class PaymentSettingPatient implements Serializable {
    public final int patientId;
    public final PaymentUserType patientType;
    public final String patientName;
    public final String registrationNumber;
    /**
     * The only mutable field; PaymentSettingSaveObserver writes it in place after a successful
     * save.
     */
    public boolean paymentTarget;

    public PaymentSettingPatient(int patientId, PaymentUserType type, String name, String registrationNumber, boolean paymentTarget) {
        // Name and registration number are rejected when null, but type is not checked, and
        // hashCode calls patientType.hashCode(), so it needs a non-null type.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
        this.patientId = patientId;
        this.patientType = type;
        this.patientName = name;
        this.registrationNumber = registrationNumber;
        this.paymentTarget = paymentTarget;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentSettingPatient)) return false;
        PaymentSettingPatient that = (PaymentSettingPatient) other;
        if (this.patientId != that.patientId) return false;
        if (this.patientType != that.patientType) return false;
        if (!Intrinsics.areEqual(this.patientName, that.patientName)) return false;
        if (!Intrinsics.areEqual(this.registrationNumber, that.registrationNumber)) return false;
        return this.paymentTarget == that.paymentTarget;
    }

    @Override
    public int hashCode() {
        // Starts from the id itself and mixes in the type as result*31+typeHash, then multiplies
        // by 31 before combineHash folds in the name and then the registration number; the boolean
        // hash of paymentTarget is added last.
        int result = ((Integer) patientId).hashCode();
        result = ComposeHelper.combineHash(this.patientName, (result * 31 + this.patientType.hashCode()) * 31, 31);
        result = ComposeHelper.combineHash(this.registrationNumber, result, 31);
        return Boolean.hashCode(this.paymentTarget) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentSettingPatient(id=");
        sb.append(patientId).append(", type=").append(patientType)
                .append(", name=").append(patientName)
                .append(", registrationNumber=").append(registrationNumber)
                .append(", paymentTarget=");
        // The closing part, paymentTarget followed by ')', is appended through
        // DimenResources.append, and its result is the returned text.
        return DimenResources.append(sb, this.paymentTarget, ')');
    }
}
