/*
 * Holds a radio-button item as an int itemId plus a context string, with value equality: two items
 * are equal only when both itemId and context match, and hashCode combines the same two fields so
 * equal items hash alike.
 */
package payment.ui;

import kotlin.jvm.internal.Intrinsics;
import app.state2.ComposeHelper;

public final class MDRadioButtonItemData {
    public String context;
    public int itemId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MDRadioButtonItemData)) {
            return false;
        }
        MDRadioButtonItemData mDRadioButtonItemData = (MDRadioButtonItemData) obj;
        // Compares the cheap int first; context is compared with a null-tolerant check only when
        // the ids already match.
        if (this.itemId != mDRadioButtonItemData.itemId) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.context, (Object) mDRadioButtonItemData.context);
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.itemId) * 31) + this.context.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelper.appendSuffix(new StringBuilder().append("MDRadioButtonItemData(id=").append(this.itemId).append(", context="), this.context, ')');
    }
}
