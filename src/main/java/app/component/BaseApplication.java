package app.component;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import jp.co.jaldalin.android.beltenix.MDApplication;

/**
 * Exposes its component through GeneratedComponentManager and runs one guarded check in onCreate before
 * calling the framework's onCreate.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    public boolean initialized = false;

    /**
     * The holder is built when the field is initialised, so generatedComponent can be called before
     * onCreate runs.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ApplicationComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag means the casts below run at most once per instance, even if onCreate is called
        // again.
        if (!initialized) {
            initialized = true;
            // Nothing is member-injected; only the component and application types are checked.
            ApplicationInjector injector = (ApplicationInjector) componentHolder.generatedComponent();
            // The cast throws ClassCastException if the concrete application is not MDApplication.
            MDApplication application = (MDApplication) this;
        }
        super.onCreate();
    }
}
