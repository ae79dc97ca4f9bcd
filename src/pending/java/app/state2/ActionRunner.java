/*
 * Wraps a DragObserver and a variant number as a no-argument callback. Invoking it with variant 0
 * ends the drag through onStop, and with any other variant through onCancel, then returns Unit.
 */
package app.state2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionRunner extends Lambda implements Function0 {
    public final int variant;
    public final DragObserver target;

    public ActionRunner(DragObserver observer, int variant) {
        super(0);
        this.variant = variant;
        this.target = observer;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        DragObserver observer = this.target;
        // Both outer branches make the same inner choice, so only whether variant equals 0
        // matters. For example, variant 1 and variant -3 both reach onCancel.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        observer.onStop();
                        break;
                    default:
                        observer.onCancel();
                        break;
                }
                break;
            default:
                switch (i) {
                    case 0:
                        observer.onStop();
                        break;
                    default:
                        observer.onCancel();
                        break;
                }
                break;
        }
        return unit;
    }
}
