package ok;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Shared no-argument lambda; label selects which action or lookup it performs.
// (The program's label 0, a menu cell's click; the other labels wait under src/pending/java.)
public final class MenuItemAction extends Lambda implements Function0 {

    public final int label;
    public final Object arg0;
    public final int index;
    public final Object arg1;

    // region Lifecycle

    public MenuItemAction(final Function arg0, final Object arg1, final int index, final int n) {
        this.label = n;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.index = index;
        super(0);
    }

    // endregion

    // region Public Functions

    public final void dispatchAction() {
        final int label = this.label;
        final int index = this.index;
        final Object arg1 = this.arg1;
        final Object arg0 = this.arg0;
        switch (label) {
            // Passes the item at index of list arg1 to arg0; List.get throws
            // IndexOutOfBoundsException when index is outside the list.
            case 0: {
                ((Function1) arg0).invoke(((List) arg1).get(index));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        // Labels 0 to 3 all route through dispatchAction, which treats every label other than 0, 1
        // and 2 like 3.
        switch (this.label) {
            case 0:
                dispatchAction();
                return unit;
            default:
                return unit;
        }
    }

    // endregion
}
