/*
 * Holds one patient entry of a switchable list as a serializable value, with equality and hashing
 * over all six fields. The constructor rejects a null name and accepts null for type, patientId
 * and notificationQuantity. It always leaves cardNumber null.
 */
package app.swap;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SwappablePatientItem implements Serializable {
    public final String cardNumber;
    /**
     * This is the only mutable field. Changing it changes equals and hashCode, so an item must not
     * be changed while it is stored in a hash-based set or map.
     */
    public Integer notificationQuantity;
    public final String name;
    public final Integer patientId;
    public final ItemKind type;
    public final boolean isSelf;
    public SwappablePatientItem(ItemKind type, String name,
                         Integer patientId,
                         Integer notificationQuantity,
                         boolean isSelf) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.name = name;
        this.patientId = patientId;
        this.cardNumber = null;
        this.notificationQuantity = notificationQuantity;
        this.isSelf = isSelf;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SwappablePatientItem)) return false;
        SwappablePatientItem item = (SwappablePatientItem) other;
        if (this.type != item.type) return false;
        if (!Intrinsics.areEqual(this.name, item.name)) return false;
        if (!Intrinsics.areEqual(this.patientId, item.patientId)) return false;
        if (!Intrinsics.areEqual(this.cardNumber, item.cardNumber)) return false;
        if (!Intrinsics.areEqual(this.notificationQuantity, item.notificationQuantity)) return false;
        return this.isSelf == item.isSelf;
    }
    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, using 0 for null, and int
        // overflow wraps. Example with type null, name "A", patientId 5, no card, no quantity and
        // isSelf true: 0, 65, 2020, 62620, 1941220, then 1941220*31+1231 = 60179051.
        int result = this.type == null ? 0 : this.type.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.patientId == null ? 0 : this.patientId.hashCode());
        result = result * 31 + (this.cardNumber == null ? 0 : this.cardNumber.hashCode());
        result = result * 31 + (this.notificationQuantity == null ? 0 : this.notificationQuantity.hashCode());
        result = result * 31 + Boolean.hashCode(this.isSelf);
        return result;
    }
    @Override
    public String toString() {
        return "SwappablePatientItem(type=" + this.type + ", name=" + this.name + ", patientId=" + this.patientId + ", cardNumber=" + this.cardNumber + ", notificationQuantity=" + this.notificationQuantity + ", isSelf=" + this.isSelf + ')';
    }
}
