/*
 * Immutable triple of a non-null value, a time amount and a non-null TimeUnit; equals, hashCode
 * and toString all use the three fields.
 */
package app.shared;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimedValue {
    public final Object value;
    public final TimeUnit unit;
    public final long time;

    /**
     * A null value or unit throws NullPointerException; time accepts any long, zero and negative
     * included.
     */
    public TimedValue(Object value, long time, TimeUnit unit) {
        Objects.requireNonNull(value, "value is null");
        this.value = value;
        this.time = time;
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TimedValue) {
            TimedValue o = (TimedValue) other;
            if (Objects.equals(this.value, o.value) && this.time == o.time && Objects.equals(this.unit, o.unit)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is (value hash × 31 + time folded to an int) × 31 + unit hash, the fold XORing time
        // with itself shifted right 31 bits.
        int m = this.value.hashCode() * 31;
        long j = this.time;
        return this.unit.hashCode() + ((((int) (j ^ (j >>> 31))) + m) * 31);
    }

    @Override
    public final String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }
}
