/*
 * Holds a page of suggestions with the offset for the next request. Both may be null, and equals,
 * hashCode and toString all tolerate null.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionProducts {
    /**
     * Declared as a raw List, so element types are unchecked. The constructor takes an ArrayList
     * and lists the offset first, then the list, the opposite of the field order.
     */
    public final List suggestions;
    public final Integer nextOffset;

    public SuggestionProducts(Integer nextOffset, ArrayList suggestions) {
        this.suggestions = suggestions;
        this.nextOffset = nextOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionProducts)) {
            return false;
        }
        SuggestionProducts suggestionProducts = (SuggestionProducts) obj;
        return Intrinsics.areEqual(this.suggestions, suggestionProducts.suggestions) && Intrinsics.areEqual(this.nextOffset, suggestionProducts.nextOffset);
    }

    @Override
    public final int hashCode() {
        List suggestions = this.suggestions;
        // Example: an empty list with a null offset hashes to 1 * 31 + 0 = 31.
        int hash = (suggestions == null ? 0 : suggestions.hashCode()) * 31;
        Integer nextOffset = this.nextOffset;
        return hash + (nextOffset != null ? nextOffset.hashCode() : 0);
    }

    @Override
    public final String toString() {
        List suggestions = this.suggestions;
        Integer nextOffset = this.nextOffset;
        StringBuilder sb = new StringBuilder("SuggestionProducts(suggestions=");
        sb.append(suggestions);
        sb.append(", nextOffset=");
        sb.append(nextOffset);
        sb.append(")");
        return sb.toString();
    }
}
