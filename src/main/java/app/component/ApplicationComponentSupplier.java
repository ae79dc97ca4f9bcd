package app.component;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import module.ApplicationModule;

/**
 * Builds the root of the graph, the singleton component, from the application the first time the
 * application's component manager is asked for its component.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {
    public final BaseApplication application;

    public ApplicationComponentSupplier(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        // Each call builds a whole new SingletonComponent, so calling get() twice yields two
        // separate graphs.
        return new SingletonComponent(new ApplicationModule(application));
    }
}
