/*
 * Identity easing: each progress value is returned unchanged.
 */
package animation.spring;

public final class LinearEasing implements FloatEasing {
    @Override
    public final float transform(float p) {
        return p;
    }
}
