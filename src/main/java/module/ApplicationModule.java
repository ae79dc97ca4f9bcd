package module;

import android.content.Context;

/**
 * Module of the singleton component: holds the application context every binding is built from.
 */
public final class ApplicationModule {
    /**
     * Set once in the constructor and final, so it never changes.
     */
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
