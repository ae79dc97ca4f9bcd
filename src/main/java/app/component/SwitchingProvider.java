package app.component;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import prefs.EncryptedPrefs;
import prefs.SharedPrefs;
import app.repository.AuthTokenProvider;

// Creates the singleton bindings of SingletonComponent, selected by id.
public final class SwitchingProvider implements Provider {
    public final SingletonComponent component;

    /**
     * Selects which binding get() builds. Valid values are 0, 1 and 2.
     */
    public final int id;

    public SwitchingProvider(SingletonComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        // Each branch reads the context from the application module and passes it through
        // checkNotNullFromProvides before building the preferences object.
        if (id == 0) {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new SharedPrefs(context);
        }

        if (id == 1) {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new EncryptedPrefs(context);
        }

        // AuthTokenProvider
        if (id == 2) {
            return new AuthTokenProvider((SharedPrefs) component.storageProvider.get(),
                (EncryptedPrefs) component.preferencesProvider.get());
        }
        // Any id other than 0, 1 or 2 fails at the first get() call, not at construction.
        throw new AssertionError(id);
    }
}
