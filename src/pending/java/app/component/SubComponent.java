package app.component;

import di.Provider;
import di.ProviderWrapper;
import fragment.FragmentComponent;
import graph.ComponentInjector;
import lifecycle.ReceiverComponent;
import lifecycle.ViewModelComponent;

/**
 * Child component for fragment, view-model and receiver injection. It draws application bindings
 * from singletonComponent.
 */
public final class SubComponent
        implements FragmentComponent, ViewModelComponent, ReceiverComponent, ComponentInjector {
    public final SingletonComponent singletonComponent;

    /**
     * Wraps InitializerProvider, so StateHolder creation goes through ProviderWrapper rather than
     * a direct constructor call.
     */
    public final Provider initializerProvider;

    public final SubComponent self = this;

    public SubComponent(SingletonComponent singletonComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.initializerProvider =
                ProviderWrapper.provider(new InitializerProvider());
    }
}
