/*
 * Wraps one fixed value and returns it unchanged whether used as a Callable, a supplier or a
 * function; the function's argument is ignored.
 */
package reactive.internal.functions;

import java.util.concurrent.Callable;

import app.functional.Function;
import app.functional.ObjectSupplier;

public final class ConstantCallable implements Callable, ObjectSupplier, Function {
    public final Object value;
    public ConstantCallable(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return value;
    }

    @Override
    public final Object call() {
        return value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
