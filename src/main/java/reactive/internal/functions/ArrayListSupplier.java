/*
 * Supplies a new, empty ArrayList on each get call, pre-sized with the capacity given at
 * construction.
 */
package reactive.internal.functions;

import java.util.ArrayList;

import app.functional.ObjectSupplier;

public final class ArrayListSupplier implements ObjectSupplier {
    public final int capacity;

    public ArrayListSupplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final Object get() {
        return new ArrayList<>(capacity);
    }
}
