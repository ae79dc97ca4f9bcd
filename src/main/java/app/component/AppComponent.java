/*
 * Holds the view-model-scope providers for one Hilt view-model component. The constructor builds
 * thirty-six ViewModelProviderFactory2 instances, each given the shared SingletonComponent parent,
 * this component and a distinct integer id from 0 to 35. Ids 0 to 29 are kept as bare factories,
 * and ids 30 to 35 sit behind SingleCheck caches. All wiring happens in the constructor; the two
 * entry-point methods only hand this component to ViewModelKeys to get the class-keyed maps that
 * HiltViewModelFactory reads.
 */
package app.component;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

public final class AppComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The singleton-scope parent; the same instance is also passed directly to each of the
     * thirty-six factories.
     */
    public final SingletonComponent parent;
    /**
     * Field providerN always holds the factory built with id N, so provider0 has id 0 and
     * provider29 has id 29; keep names and ids aligned when adding or removing one.
     */
    public final ViewModelProviderFactory2 provider0;
    public final ViewModelProviderFactory2 provider1;
    public final ViewModelProviderFactory2 provider2;
    public final ViewModelProviderFactory2 provider3;
    public final ViewModelProviderFactory2 provider4;
    public final ViewModelProviderFactory2 provider5;
    public final ViewModelProviderFactory2 provider6;
    public final ViewModelProviderFactory2 provider7;
    public final ViewModelProviderFactory2 provider8;
    public final ViewModelProviderFactory2 provider9;
    public final ViewModelProviderFactory2 provider10;
    public final ViewModelProviderFactory2 provider11;
    public final ViewModelProviderFactory2 provider12;
    public final ViewModelProviderFactory2 provider13;
    public final ViewModelProviderFactory2 provider14;
    public final ViewModelProviderFactory2 provider15;
    public final ViewModelProviderFactory2 provider16;
    public final ViewModelProviderFactory2 provider17;
    public final ViewModelProviderFactory2 provider18;
    public final ViewModelProviderFactory2 provider19;
    public final ViewModelProviderFactory2 provider20;
    public final ViewModelProviderFactory2 provider21;
    public final ViewModelProviderFactory2 provider22;
    public final ViewModelProviderFactory2 provider23;
    public final ViewModelProviderFactory2 provider24;
    public final ViewModelProviderFactory2 provider25;
    public final ViewModelProviderFactory2 provider26;
    public final ViewModelProviderFactory2 provider27;
    public final ViewModelProviderFactory2 provider28;
    public final ViewModelProviderFactory2 provider29;

    /**
     * lazyProviderN holds the factory for id 30 + N behind a SingleCheck, so lazyProvider3 wraps
     * id 33. The field is typed as the raw dagger.internal.Provider, so get returns Object and
     * callers must cast.
     */
    public  final Provider lazyProvider0;
    public  final Provider lazyProvider1;
    public  final Provider lazyProvider2;
    public  final Provider lazyProvider3;
    public  final Provider lazyProvider4;
    public  final Provider lazyProvider5;
    /**
     * Passing this out of the constructor means each factory receives a component whose later
     * fields are still null at that moment. For example, when provider0 is built, provider1
     * through lazyProvider5 are unassigned, so factory constructors must not read them.
     */
    public AppComponent(SingletonComponent parent, SubComponent subComponent) {
        this.parent = parent;
        this.provider0 = new ViewModelProviderFactory2(parent, this, 0);
        this.provider1 = new ViewModelProviderFactory2(parent, this, 1);
        this.provider2 = new ViewModelProviderFactory2(parent, this, 2);
        this.provider3 = new ViewModelProviderFactory2(parent, this, 3);
        this.provider4 = new ViewModelProviderFactory2(parent, this, 4);
        this.provider5 = new ViewModelProviderFactory2(parent, this, 5);
        this.provider6 = new ViewModelProviderFactory2(parent, this, 6);
        this.provider7 = new ViewModelProviderFactory2(parent, this, 7);
        this.provider8 = new ViewModelProviderFactory2(parent, this, 8);
        this.provider9 = new ViewModelProviderFactory2(parent, this, 9);
        this.provider10 = new ViewModelProviderFactory2(parent, this, 10);
        this.provider11 = new ViewModelProviderFactory2(parent, this, 11);
        this.provider12 = new ViewModelProviderFactory2(parent, this, 12);
        this.provider13 = new ViewModelProviderFactory2(parent, this, 13);
        this.provider14 = new ViewModelProviderFactory2(parent, this, 14);
        this.provider15 = new ViewModelProviderFactory2(parent, this, 15);
        this.provider16 = new ViewModelProviderFactory2(parent, this, 16);
        this.provider17 = new ViewModelProviderFactory2(parent, this, 17);
        this.provider18 = new ViewModelProviderFactory2(parent, this, 18);
        this.provider19 = new ViewModelProviderFactory2(parent, this, 19);
        this.provider20 = new ViewModelProviderFactory2(parent, this, 20);
        this.provider21 = new ViewModelProviderFactory2(parent, this, 21);
        this.provider22 = new ViewModelProviderFactory2(parent, this, 22);
        this.provider23 = new ViewModelProviderFactory2(parent, this, 23);
        this.provider24 = new ViewModelProviderFactory2(parent, this, 24);
        this.provider25 = new ViewModelProviderFactory2(parent, this, 25);
        this.provider26 = new ViewModelProviderFactory2(parent, this, 26);
        this.provider27 = new ViewModelProviderFactory2(parent, this, 27);
        this.provider28 = new ViewModelProviderFactory2(parent, this, 28);
        this.provider29 = new ViewModelProviderFactory2(parent, this, 29);

        // These six are wrapped by SingleCheck.provider, while ids 0 to 29 are stored as bare
        // factories; moving an id between the two groups changes which kind of holder it lives in.
        this.lazyProvider0 = SingleCheck.provider(new ViewModelProviderFactory2(parent, this, 30));
        // SingleCheck returns the value from the first get on every later call. It uses no lock,
        // so the wrapped factory may run more than once if the first calls race on different
        // threads.
        this.lazyProvider1 = SingleCheck.provider(new ViewModelProviderFactory2(parent, this, 31));
        this.lazyProvider2 = SingleCheck.provider(new ViewModelProviderFactory2(parent, this, 32));
        this.lazyProvider3 = SingleCheck.provider(new ViewModelProviderFactory2(parent, this, 33));
        this.lazyProvider4 = SingleCheck.provider(new ViewModelProviderFactory2(parent, this, 34));
        this.lazyProvider5 = SingleCheck.provider(new ViewModelProviderFactory2(parent, this, 35));
    }

    /** Providers of the plain view models, keyed by view-model class. */
    @Override
    public final Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Calls ViewModelKeys afresh on each request and gives it this whole component rather than
        // single providers; HiltViewModelFactory looks up the requested ViewModel class in the
        // returned map.
        return ViewModelKeys.viewModelMap(this);
    }

    /** Assisted factories, keyed by view-model class; the screen's creation callback receives one. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Uses the same delegation as the plain map. Values are typed Object because each assisted
        // factory has its own interface.
        return ViewModelKeys.assistedMap(this);
    }
}
