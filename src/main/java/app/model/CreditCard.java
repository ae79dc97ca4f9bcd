/*
 * Represents one stored payment card with its id, customer code, brand, number, expiry, main-card
 * flag and confirmation time. Only the customer code must be non-null. The other strings may be
 * null: equals compares them null-safely, hashCode counts null as 0 and toString prints "null".
 * Equality and the hash cover all seven fields, so two records with the same card id differ if any
 * other field differs.
 */
package app.model;

import app.compat.DimenResources;
import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class CreditCard {
    public final int cardId;
    public final String customerCode;
    public final String brand;
    public final String cardNumber;
    public final String expiryDate;
    public final boolean mainCard;
    public final String confirmedAt;

    /**
     * The custCode argument is stored in customerCode. It is the only argument that is
     * null-checked, and a null value throws at construction.
     */
    public CreditCard(int cardId, String custCode, String brand, String cardNumber, String expiryDate, boolean mainCard, String confirmedAt) {
        Intrinsics.checkNotNullParameter(custCode, "custCode");
        this.cardId = cardId;
        this.customerCode = custCode;
        this.brand = brand;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.mainCard = mainCard;
        this.confirmedAt = confirmedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditCard)) {
            return false;
        }
        CreditCard creditCard = (CreditCard) obj;
        if (this.cardId != creditCard.cardId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerCode, creditCard.customerCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, creditCard.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, creditCard.cardNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiryDate, creditCard.expiryDate)) {
            return false;
        }
        if (this.mainCard != creditCard.mainCard) {
            return false;
        }
        return Intrinsics.areEqual(this.confirmedAt, creditCard.confirmedAt);
    }

    @Override
    public final int hashCode() {
        // Starts the chain from cardId * 31 and folds in customerCode. customerCode can be hashed
        // without a null check because the constructor guarantees it is non-null.
        int hash = ComposeHelper.hashStringStep(this.customerCode, Integer.hashCode(this.cardId) * 31, 31);
        String brand = this.brand;
        int hash2 = (hash + (brand == null ? 0 : brand.hashCode())) * 31;
        String cardNumber = this.cardNumber;
        int hash3 = (hash2 + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
        String expiryDate = this.expiryDate;
        // mainCard is folded in through a boolean step right after the expiry date, so the hash
        // still follows field declaration order.
        int hash4 = DimenResources.hashBooleanStep(this.mainCard, (hash3 + (expiryDate == null ? 0 : expiryDate.hashCode())) * 31, 31);
        String confirmedAt = this.confirmedAt;
        return hash4 + (confirmedAt != null ? confirmedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels differ from the field names (id, custCode, no, expiry, isMainCard), so
        // anything searching logs must match these labels.
        StringBuilder sb = new StringBuilder("CreditCard(id=");
        sb.append(this.cardId);
        sb.append(", custCode=");
        sb.append(this.customerCode);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", no=");
        sb.append(this.cardNumber);
        sb.append(", expiry=");
        sb.append(this.expiryDate);
        sb.append(", isMainCard=");
        sb.append(this.mainCard);
        sb.append(", confirmedAt=");
        return ComposeHelper.appendStringAndClose(sb, this.confirmedAt, ')');
    }
}
