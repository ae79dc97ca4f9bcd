package app.component;

/**
 * Holds the view-model graph it was created with and exposes no other state.
 */
public final class UseCaseFactory {
    public final ViewModelGraph component;

    public UseCaseFactory(ViewModelGraph component) {
        super();
        this.component = component;
    }
}
