/*
 * Describes the outcome of a payment: a result type, an error type, a receipt type and a receipt
 * URL. The constructor checks nothing, but hashCode calls hashCode on result directly, so result
 * must be non-null. The other three may be null and hash as 0.
 */
package app.model;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class PaymentResult implements Serializable {
    public final PaymentResultType result;
    public final PaymentErrorType errorType;
    public final ReceiptType receiptType;
    public final String receiptUrl;

    public PaymentResult(PaymentResultType paymentResultType, PaymentErrorType paymentErrorType, ReceiptType receiptType, String receiptUrl) {
        this.result = paymentResultType;
        this.errorType = paymentErrorType;
        this.receiptType = receiptType;
        this.receiptUrl = receiptUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentResult)) {
            return false;
        }
        PaymentResult paymentResult = (PaymentResult) obj;
        // The three type fields are compared by reference. That matches equal values when each is
        // a single shared instance, as enum constants are.
        if (this.result != paymentResult.result) {
            return false;
        }
        if (this.errorType != paymentResult.errorType) {
            return false;
        }
        if (this.receiptType != paymentResult.receiptType) {
            return false;
        }
        return Intrinsics.areEqual(this.receiptUrl, paymentResult.receiptUrl);
    }

    @Override
    public final int hashCode() {
        // Example: with errorType, receiptType and receiptUrl all null, the hash is
        // result.hashCode() * 31^3. Each null adds 0 before the next multiplication.
        int hash = this.result.hashCode() * 31;
        PaymentErrorType paymentErrorType = this.errorType;
        int hash2 = (hash + (paymentErrorType == null ? 0 : paymentErrorType.hashCode())) * 31;
        ReceiptType receiptType = this.receiptType;
        int hash3 = (hash2 + (receiptType == null ? 0 : receiptType.hashCode())) * 31;
        String receiptUrl = this.receiptUrl;
        return hash3 + (receiptUrl != null ? receiptUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentResult(result=");
        sb.append(this.result);
        // The label is lower-case errortype, unlike the field name errorType.
        sb.append(", errortype=");
        sb.append(this.errorType);
        sb.append(", receiptType=");
        sb.append(this.receiptType);
        sb.append(", receiptUrl=");
        return ComposeHelper.appendStringAndClose(sb, this.receiptUrl, ')');
    }
}
