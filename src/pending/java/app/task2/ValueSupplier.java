/*
 * Supplies a value on demand. Mode 0 wraps the stored int in a new q2_2 on each call; any other
 * mode returns the int boxed as an Integer.
 */
package app.task2;

import kotlin.jvm.functions.Function0;
import app.task2.q2_2;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements Function0 {

    public final int mode;
    public final int value;

    /**
     * Arguments come value first, then mode.
     */
    public ValueSupplier(int i, int i2) {
        super(0);
        this.mode = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        int i2 = this.value;
        switch (i) {
            case 0:
                return new q2_2(i2);
            default:
                return i2;
        }

    }
}
