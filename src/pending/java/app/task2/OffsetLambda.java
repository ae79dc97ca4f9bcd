/*
 * Places one measured child at an offset derived from a margin, chosen by mode. It is the
 * placement step that MeasureLambda passes to its layout result.
 */
package app.task2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetLambda extends Lambda implements Function1 {

    public final e3.y0_2 placeable;
    public final int constrainedWidth;

    public OffsetLambda(e3.y0_2 placeable, int i, int mode) {
        super(1);
        this.mode = mode;
        this.placeable = placeable;
        this.constrainedWidth = i;
    }

    public final int mode;

    public final void place(e3.x0_2 scope) {
        e3.y0_2 target = this.placeable;
        int i = this.mode;
        int i2 = this.constrainedWidth;
        switch (i) {
            case 0:
                // Java division truncates toward zero, so a margin of 15 gives -7. With X 120 and
                // f0() 100, x becomes -7 - 10 = -17.
                int i3 = (-i2) / 2;
                e3.x0_2.k(scope, target, (i3 - ((target.X - target.f0()) / 2)) + 0, (i3 - ((target.Y - target.d0()) / 2)) + 0, null, 12);
                return;
            case 1:
                // Mode 1 shifts both axes by half the margin. A margin of 16 gives 8, which
                // centres the child in the box that MeasureLambda grew by 16.
                int i4 = i2 / 2;
                e3.x0_2.c(target, i4 + 0, i4 + 0, 0.0f);
                return;
            default:
                // Any other mode keeps x at 0 and sets y to minus the full margin.
                e3.x0_2.c(target, 0, (-i2) + 0, 0.0f);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        // Every mode calls place the same way; the mode matters only inside place.
        switch (mode) {
            case 0:
                e3.x0_2 placementScope = (e3.x0_2) obj;
                place(placementScope);
                return result;
            case 1:
                e3.x0_2 placementScope2 = (e3.x0_2) obj;
                place(placementScope2);
                return result;
            default:
                e3.x0_2 placementScope3 = (e3.x0_2) obj;
                place(placementScope3);
                return result;
        }
    }
}
