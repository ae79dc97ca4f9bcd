/*
 * Singleton supplier that creates a new, empty HashSet on every get call.
 */
package reactive.internal.functions;

import java.util.HashSet;

import app.functional.ObjectSupplier;

public enum HashSetSupplier implements ObjectSupplier {
    INSTANCE;

    @Override
    public final Object get() {
        return new HashSet<>();
    }
}
