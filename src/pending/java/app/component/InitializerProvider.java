package app.component;

import di.Provider;
import injection.StateHolder;

/**
 * Supplies a new StateHolder on every get() call.
 */
public final class InitializerProvider implements Provider {
    @Override
    public final Object get() {
        return new StateHolder();
    }
}
