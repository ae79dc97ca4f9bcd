package app.component;

/**
 * Holds the view-model graph it was created with and exposes no other state.
 */
public final class ValidatorFactory {
    public final ViewModelGraph component;

    public ValidatorFactory(ViewModelGraph component) {
        super();
        this.component = component;
    }
}
