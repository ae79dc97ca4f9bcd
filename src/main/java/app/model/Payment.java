/*
 * Records one payment transaction for a patient with a total, a status code, four separate amount
 * fields and a transaction time. Only transactionAt is null-checked. patientName may be null; it
 * is treated as 0 in the hash and printed as "null". All amounts are plain ints, and nothing here
 * checks that the parts add up to the total or that any amount is non-negative.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class Payment implements Serializable {
    public final int paymentId;
    public final String patientName;
    public final int amount;
    /**
     * status is a raw int code, and this class does not define what its values mean.
     */
    public final int status;
    public final int insuranceAmount;
    public final int treatmentAmount;
    public final int productAmount;
    public final int receivableAmount;
    public final String transactionAt;

    public Payment(int paymentId, String patientName, int amount, int status, int insuranceAmount, int treatmentAmount, int productAmount, int receivableAmount, String transactionAt) {
        // Throws on a null transactionAt, which lets hashCode hash it directly.
        Intrinsics.checkNotNullParameter(transactionAt, "transactionAt");
        this.paymentId = paymentId;
        this.patientName = patientName;
        this.amount = amount;
        this.status = status;
        this.insuranceAmount = insuranceAmount;
        this.treatmentAmount = treatmentAmount;
        this.productAmount = productAmount;
        this.receivableAmount = receivableAmount;
        this.transactionAt = transactionAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payment)) {
            return false;
        }
        Payment payment = (Payment) obj;
        // Compares fields in declaration order, ints by value and strings null-safely, and returns
        // false at the first mismatch.
        if (this.paymentId != payment.paymentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, payment.patientName)) {
            return false;
        }
        if (this.amount != payment.amount) {
            return false;
        }
        if (this.status != payment.status) {
            return false;
        }
        if (this.insuranceAmount != payment.insuranceAmount) {
            return false;
        }
        if (this.treatmentAmount != payment.treatmentAmount) {
            return false;
        }
        if (this.productAmount != payment.productAmount) {
            return false;
        }
        if (this.receivableAmount != payment.receivableAmount) {
            return false;
        }
        return Intrinsics.areEqual(this.transactionAt, payment.transactionAt);
    }

    @Override
    public final int hashCode() {
        // Starts from paymentId * 31 and adds patientName, or 0 when it is null. It then folds
        // amount, status, insurance, treatment, product and receivable amounts through int steps
        // with multiplier 31, and adds transactionAt's hash last. Example: with paymentId 1 and a
        // null name, the value entering the int steps is (31 + 0) * 31 = 961.
        int hash = Integer.hashCode(this.paymentId) * 31;
        String name = this.patientName;
        return this.transactionAt.hashCode() + ComposeHelper.hashIntStep(this.receivableAmount, ComposeHelper.hashIntStep(this.productAmount, ComposeHelper.hashIntStep(this.treatmentAmount, ComposeHelper.hashIntStep(this.insuranceAmount, ComposeHelper.hashIntStep(this.status, ComposeHelper.hashIntStep(this.amount, (hash + (name == null ? 0 : name.hashCode())) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Labels match the field names and appear in declaration order, ending with transactionAt
        // before the closing parenthesis.
        StringBuilder sb = new StringBuilder("Payment(paymentId=");
        sb.append(this.paymentId);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", insuranceAmount=");
        sb.append(this.insuranceAmount);
        sb.append(", treatmentAmount=");
        sb.append(this.treatmentAmount);
        sb.append(", productAmount=");
        sb.append(this.productAmount);
        sb.append(", receivableAmount=");
        sb.append(this.receivableAmount);
        sb.append(", transactionAt=");
        return ComposeHelper.appendStringAndClose(sb, this.transactionAt, ')');
    }
}
