/*
 * Pairs a value with a weight; applyTo wraps a weights.Base in weights.Weighted unless it is
 * already a weights.Applied.
 */
package app.core;

public final class WeightedValue {
    public final Object value;
    public final float weight;

    public WeightedValue(float weight, Object value) {
        this.value = value;
        this.weight = weight;
    }

    public final weights.Base applyTo(weights.Base base) {
        return !(base instanceof weights.Applied) ? new weights.Weighted(weight, base) : base;
    }
}
