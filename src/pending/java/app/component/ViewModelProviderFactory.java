package app.component;

/**
 * Holds the view-model graph it was created with and exposes no other state.
 */
public final class ViewModelProviderFactory {
    public final ViewModelGraph component;

    public ViewModelProviderFactory(ViewModelGraph component) {
        super();
        this.component = component;
    }
}
