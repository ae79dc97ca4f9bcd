/*
 * Wraps the value taken from a ValueBuilder so it can serve as a key: equality and hashing depend
 * only on that one field.
 */
package app.core;

import bg.ValueBuilder;
import java.util.Arrays;

public final class ValueKey {
    public final StringEnumParser values;

    public ValueKey(ValueBuilder valueBuilder) {
        // The cast throws ClassCastException when the builder's value is not a StringEnumParser.
        this.values = (StringEnumParser) valueBuilder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueKey)) {
            return false;
        }
        return CompatUtils.equalNullable(this.values, ((ValueKey) obj).values);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + values.hashCode(), or 31 when values is null.
        return Arrays.hashCode(new Object[]{this.values});
    }
}
