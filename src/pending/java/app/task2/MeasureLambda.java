/*
 * Offers two measuring policies, START (kind 0) and END (kind 1). Each measures one child and
 * shrinks or grows the reported size by a margin i from scope.W(g1.j0_2.a * 2). Placement goes to
 * an OffsetLambda with the same margin and a mode equal to kind.
 */
package app.task2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class MeasureLambda extends Lambda implements Function3 {

    public static final MeasureLambda END;
    public final int kind;
    public static final MeasureLambda START;
    static {
        START = new MeasureLambda(0);
        END = new MeasureLambda(1);
    }

    public MeasureLambda(int i) {
        super(3);
        this.kind = i;
    }

    public final e3.l0_2 measure(e3.m0_2 scope, e3.j0_2 measurable, long constraints) {
        tm.w_2 alignmentLines = tm.w_2.X;
        switch (this.kind) {
            case 0:
                e3.y0_2 placeable = measurable.e(constraints);
                // Kind 0 shrinks: with f0() 100, d0() 60 and i 16 it reports 84 by 44. Each side
                // clamps at 0 when i exceeds it.
                int i = scope.W(g1.j0_2.a * 2);
                int i4 = placeable.f0() - i;
                int width = i4 < 0 ? 0 : i4;
                int i5 = placeable.d0() - i;
                return scope.b0(width, i5 < 0 ? 0 : i5, alignmentLines, new OffsetLambda(placeable, i, 0));
            default:
                e3.y0_2 placeable2 = measurable.e(constraints);
                int i2 = scope.W(g1.j0_2.a * 2);
                // Other kinds grow, using fields X and Y rather than f0() and d0(). With X 100 and
                // Y 60 the result is 116 by 76.
                return scope.b0(placeable2.X + i2, placeable2.Y + i2, alignmentLines, new OffsetLambda(placeable2, i2, 1));
        }
    }

    @Override
    public final Object invoke(Object receiver, Object measurable, Object constraints) {
        switch (kind) {
            case 0:
                // Constraints arrive as an a4.a_2 and are unwrapped to a long through its field a;
                // both branches call measure the same way.
                return measure(
                        (e3.m0_2) receiver, (e3.j0_2) measurable, ((a4.a_2) constraints).a);
            default:
                return measure(
                        (e3.m0_2) receiver, (e3.j0_2) measurable, ((a4.a_2) constraints).a);
        }
    }
}
