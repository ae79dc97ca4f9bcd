/*
 * Immutable value type holding a card brand and an optional list of divide times, with equality,
 * hashing and text derived from both.
 */
package app.model;

import app.text.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentInfo {
    public final String cardBrand;
    public final List divideTimes;

    public PaymentInfo(String cardBrand, List divideTimes) {
        // The card brand is required and is checked at construction. divideTimes is not checked
        // and may be null.
        Intrinsics.checkNotNullParameter(cardBrand, "cardBrand");
        this.cardBrand = cardBrand;
        this.divideTimes = divideTimes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentInfo)) {
            return false;
        }
        PaymentInfo paymentInfo = (PaymentInfo) other;
        return Intrinsics.areEqual(this.cardBrand, paymentInfo.cardBrand) && Intrinsics.areEqual(this.divideTimes, paymentInfo.divideTimes);
    }

    @Override
    public final int hashCode() {
        // A null list contributes 0. For example, a brand hash of 3 with a null list gives 3 * 31
        // + 0 = 93.
        int hashCode = this.cardBrand.hashCode() * 31;
        List list = this.divideTimes;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(new StringBuilder("PaymentInfo(cardBrand=").append(this.cardBrand).append(", divideTimes="), this.divideTimes, ')');
    }
}
