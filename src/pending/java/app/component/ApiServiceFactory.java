package app.component;

/**
 * Holds the view-model graph it was created with and exposes no other state.
 */
public final class ApiServiceFactory {
    public final ViewModelGraph component;

    public ApiServiceFactory(ViewModelGraph component) {
        super();
        this.component = component;
    }
}
