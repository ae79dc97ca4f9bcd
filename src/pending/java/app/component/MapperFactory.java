package app.component;

/**
 * Holds the view-model graph it was created with and exposes no other state.
 */
public final class MapperFactory {
    public final ViewModelGraph component;

    public MapperFactory(ViewModelGraph component) {
        super();
        this.component = component;
    }
}
