/*
 * Implements a zero-argument lambda that reads values from a captured q2_2, chosen by X. Variants
 * 0 and 1 return a.f() or d.f() as a Float. Variant 2 reports whether a.f() is positive, and any
 * other variant reports whether a.f() is below d.f().
 */
package g1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class n2_2 extends Lambda implements Function0 {
    public final int X;
    public final q2_2 Y;

    public n2_2(q2_2 state, int variant) {
        X = variant;
        Y = state;
        super(0);
    }

    @Override
    public final Object invoke() {
        q2_2 state = Y;
        int variant = X;
        switch (variant) {
            case 0: {
                Float result;
                // The inner switch sees the same variant, so variant 0 yields a.f() and variant 1
                // falls through to d.f().
                switch (variant) {
                    case 0: {
                        result = (float) state.a.f();
                        break;
                    }
                    default: {
                        result = (float) state.d.f();
                        break;
                    }
                }
                return result;
            }
            case 1: {
                Float result;
                switch (variant) {
                    case 0: {
                        result = (float) state.a.f();
                        break;
                    }
                    default: {
                        result = (float) state.d.f();
                        break;
                    }
                }
                return result;
            }
            case 2: {
                return c();
            }
            default:
                return c();
        }
    }

    public final Boolean c() {
        q2_2 state = Y;
        switch (X) {
            case 2:
                return state.a.f() > 0;
            default:
                // Example: a.f() of 3 and d.f() of 10 gives true, while equal values give false.
                return state.a.f() < state.d.f();
        }
    }
}
