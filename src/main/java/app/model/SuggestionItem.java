/*
 * Represents one product suggested to a patient. It holds the suggestion line, when it was
 * suggested, the patient, the product's id, name, image, description and price, and a received
 * status. Patient name and the three product strings must be non-null; suggestedAt and
 * receivedStatus may be null. receivedStatus is the only non-final field, and both equals and
 * hashCode include it.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class SuggestionItem {
    public final int suggestionLineId;
    public final String suggestedAt;
    public final int patientId;
    public final String patientName;
    public final int productId;
    public final String productName;
    public final String productImageUrl;
    public final String productDescription;
    public final int productPrice;
    /**
     * Mutable. A null value is allowed and prints as null.
     */
    public ReceivedStatus receivedStatus;

    /**
     * Only four strings are null-checked, and each throws on null. suggestedAt passes unchecked,
     * and how a null value of it hashes depends on the helper step it is handed to.
     */
    public SuggestionItem(int suggestionLineId, String suggestedAt, int patientId, String patientName, int productId, String productName, String productImageUrl, String productDescription, int productPrice, ReceivedStatus receivedStatus) {
        Intrinsics.checkNotNullParameter(patientName, "patientName");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(productImageUrl, "productImageUrl");
        Intrinsics.checkNotNullParameter(productDescription, "productDescription");
        this.suggestionLineId = suggestionLineId;
        this.suggestedAt = suggestedAt;
        this.patientId = patientId;
        this.patientName = patientName;
        this.productId = productId;
        this.productName = productName;
        this.productImageUrl = productImageUrl;
        this.productDescription = productDescription;
        this.productPrice = productPrice;
        this.receivedStatus = receivedStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionItem)) {
            return false;
        }
        SuggestionItem suggestionItem = (SuggestionItem) obj;
        // Compares fields in declaration order: ints by value, strings null-safely, and
        // receivedStatus last by reference. The reference check matches equal statuses when each
        // is a single shared instance, such as an enum constant.
        if (this.suggestionLineId != suggestionItem.suggestionLineId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestedAt, suggestionItem.suggestedAt)) {
            return false;
        }
        if (this.patientId != suggestionItem.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, suggestionItem.patientName)) {
            return false;
        }
        if (this.productId != suggestionItem.productId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, suggestionItem.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productImageUrl, suggestionItem.productImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productDescription, suggestionItem.productDescription)) {
            return false;
        }
        if (this.productPrice != suggestionItem.productPrice) {
            return false;
        }
        return this.receivedStatus == suggestionItem.receivedStatus;
    }

    /**
     * Folds the nine fields before receivedStatus in declaration order, starting from
     * suggestionLineId * 31 and alternating string and int steps with multiplier 31. The status
     * hash is added last with no further multiplication, so it only shifts the final value.
     */
    @Override
    public final int hashCode() {
        // A null receivedStatus hashes to 0, since the constructor allows it. Because the status
        // is mutable, changing it changes the hash; an
        // instance inside a hash set or map would then be looked up in the wrong bucket.
        return (this.receivedStatus == null ? 0 : this.receivedStatus.hashCode()) + ComposeHelper.hashIntStep(this.productPrice, ComposeHelper.hashStringStep(this.productDescription, ComposeHelper.hashStringStep(this.productImageUrl, ComposeHelper.hashStringStep(this.productName, ComposeHelper.hashIntStep(this.productId, ComposeHelper.hashStringStep(this.patientName, ComposeHelper.hashIntStep(this.patientId, ComposeHelper.hashStringStep(this.suggestedAt, Integer.hashCode(this.suggestionLineId) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Appends the closing parenthesis directly instead of going through a helper. Each label
        // matches its field name.
        StringBuilder sb = new StringBuilder("SuggestionItem(suggestionLineId=");
        sb.append(this.suggestionLineId);
        sb.append(", suggestedAt=");
        sb.append(this.suggestedAt);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", productImageUrl=");
        sb.append(this.productImageUrl);
        sb.append(", productDescription=");
        sb.append(this.productDescription);
        sb.append(", productPrice=");
        sb.append(this.productPrice);
        sb.append(", receivedStatus=");
        sb.append(this.receivedStatus);
        sb.append(')');
        return sb.toString();
    }
}
