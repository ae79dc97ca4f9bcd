/*
 * Adapts a DragObserver to a one-argument callback. Variant 0 forwards a Point's packed position
 * to onDown. Any other variant treats the argument as a PointerScope change and reports its
 * position to onMove.
 */
package app.state2;

import app.geometry.Point;
import app.pointer.PointerScope;
import app.ui.Gestures;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateCallback extends Lambda implements Function1 {
    public final int variant;
    public final DragObserver runner;

    public StateCallback(DragObserver observer, int variant) {
        super(1);
        this.variant = variant;
        this.runner = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        DragObserver observer = this.runner;
        switch (i) {
            case 0:
                observer.onDown(((Point) obj).packed);
                break;
            default:
                PointerScope change = (PointerScope) obj;
                // The position is taken with false as the second argument, and onMove runs before
                // consume is called on the change.
                observer.onMove(Gestures.pointerPosition(change, false));
                change.consume();
                break;
        }
        return unit;
    }
}
