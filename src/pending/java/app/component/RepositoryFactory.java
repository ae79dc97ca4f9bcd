package app.component;

/**
 * Holds the view-model graph it was created with and exposes no other state.
 */
public final class RepositoryFactory {
    public final ViewModelGraph component;

    public RepositoryFactory(ViewModelGraph component) {
        super();
        this.component = component;
    }
}
