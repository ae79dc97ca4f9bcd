package app.component;

import android.app.Application;

import com.google.crypto.tink.shaded.protobuf.i1_2;

import core.provider.ValueProvider;

import jp.co.jaldalin.android.beltenix.MDApplication;

import managers.ComponentManager;

/**
 * Exposes its component through ValueProvider and runs one guarded check in onCreate before
 * calling the framework's onCreate.
 */
public abstract class BaseApplication extends Application implements ValueProvider {
    public boolean initialized = false;

    /**
     * The holder is built when the field is initialised, so getComponent can be called before
     * onCreate runs.
     */
    public final ComponentManager componentHolder = new ComponentManager(new i1_2(9, this));

    @Override
    public final Object getComponent() {
        return componentHolder.getComponent();
    }

    @Override
    public void onCreate() {
        // The flag means the casts below run at most once per instance, even if onCreate is called
        // again.
        if (!initialized) {
            initialized = true;
            // Nothing is member-injected; only the component and application types are checked.
            ApplicationInjector injector = (ApplicationInjector) componentHolder.getComponent();
            // The cast throws ClassCastException if the concrete application is not MDApplication.
            MDApplication application = (MDApplication) this;
        }
        super.onCreate();
    }
}
