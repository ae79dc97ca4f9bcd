/*
 * Holds one page of SharedZaldaVik entries together with a next offset. A null nextOffset is
 * accepted and hashes as 0. Equality compares the offset and the list contents.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import registry.ComponentRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class SharedMedicalBoxesWithNextOffset {
    public final Integer nextOffset;
    public final List<SharedZaldaVik> sharedMedicalBoxes;

    /**
     * The list is stored as passed, with no copy and no null check. hashCode calls hashCode on it,
     * so it must be non-null.
     */
    public SharedMedicalBoxesWithNextOffset(Integer nextOffset, ArrayList sharedMedicalBoxes) {
        this.nextOffset = nextOffset;
        this.sharedMedicalBoxes = sharedMedicalBoxes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedMedicalBoxesWithNextOffset)) {
            return false;
        }
        SharedMedicalBoxesWithNextOffset sharedMedicalBoxesWithNextOffset = (SharedMedicalBoxesWithNextOffset) obj;
        return Intrinsics.areEqual(this.nextOffset, sharedMedicalBoxesWithNextOffset.nextOffset) && Intrinsics.areEqual(this.sharedMedicalBoxes, sharedMedicalBoxesWithNextOffset.sharedMedicalBoxes);
    }

    @Override
    public final int hashCode() {
        Integer offset = this.nextOffset;
        // Example: nextOffset 3 with an empty list gives 3 * 31 + 1 = 94, because an empty list
        // hashes to 1.
        return this.sharedMedicalBoxes.hashCode() + ((offset == null ? 0 : offset.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SharedMedicalBoxesWithNextOffset(nextOffset=");
        sb.append(this.nextOffset);
        sb.append(", sharedMedicalBoxes=");
        return ComponentRegistry.appendValueAndClose(sb, this.sharedMedicalBoxes, ')');
    }
}
