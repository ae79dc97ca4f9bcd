package app.component;

import core.provider.GeneratedComponent;
import entrypoints.ComponentEntryPoint;
import providers.Provider2;
import providers.ProviderCache;

/**
 * Holds thirty directly created view-model factories and six cached ones, each built with this
 * component and its parent, and told apart only by an integer id.
 */
public final class AppComponent implements ComponentEntryPoint, GeneratedComponent {
    public final SingletonComponent parent;
    /**
     * Fields provider0 to provider29 are built with ids 0 to 29 in order; the field suffix always
     * matches the id passed to the factory.
     */
    public final ViewModelProviderFactory  provider0;
    public final ViewModelProviderFactory  provider1;
    public final ViewModelProviderFactory  provider2;
    public final ViewModelProviderFactory  provider3;
    public final ViewModelProviderFactory  provider4;
    public final ViewModelProviderFactory  provider5;
    public final ViewModelProviderFactory  provider6;
    public final ViewModelProviderFactory  provider7;
    public final ViewModelProviderFactory  provider8;
    public final ViewModelProviderFactory  provider9;
    public final ViewModelProviderFactory  provider10;
    public final ViewModelProviderFactory  provider11;
    public final ViewModelProviderFactory  provider12;
    public final ViewModelProviderFactory  provider13;
    public final ViewModelProviderFactory  provider14;
    public final ViewModelProviderFactory  provider15;
    public final ViewModelProviderFactory  provider16;
    public final ViewModelProviderFactory  provider17;
    public final ViewModelProviderFactory  provider18;
    public final ViewModelProviderFactory  provider19;
    public final ViewModelProviderFactory  provider20;
    public final ViewModelProviderFactory  provider21;
    public final ViewModelProviderFactory  provider22;
    public final ViewModelProviderFactory  provider23;
    public final ViewModelProviderFactory  provider24;
    public final ViewModelProviderFactory  provider25;
    public final ViewModelProviderFactory  provider26;
    public final ViewModelProviderFactory  provider27;
    public final ViewModelProviderFactory  provider28;
    public final ViewModelProviderFactory  provider29;

    /**
     * The lazy fields continue the id sequence: lazyProvider0 gets id 30 and lazyProvider5 gets id
     * 35, so no two factories share an id.
     */
    public  final Provider2 lazyProvider0;
    public  final Provider2 lazyProvider1;
    public  final Provider2 lazyProvider2;
    public  final Provider2 lazyProvider3;
    public  final Provider2 lazyProvider4;
    public  final Provider2 lazyProvider5;
    /**
     * The subComponent argument is never read or stored here.
     */
    public AppComponent(SingletonComponent parent, SubComponent subComponent) {
        // Parent is assigned before any factory is built, and every factory also receives this
        // component while the constructor is still running.
        this.parent = parent;
        // Each factory receives this component before the remaining final fields are assigned, so
        // a factory must not read those fields while it is being constructed.
        this.provider0 = new ViewModelProviderFactory(parent, this, 0);
        this.provider1 = new ViewModelProviderFactory(parent, this, 1);
        this.provider2 = new ViewModelProviderFactory(parent, this, 2);
        this.provider3 = new ViewModelProviderFactory(parent, this, 3);
        this.provider4 = new ViewModelProviderFactory(parent, this, 4);
        this.provider5 = new ViewModelProviderFactory(parent, this, 5);
        this.provider6 = new ViewModelProviderFactory(parent, this, 6);
        this.provider7 = new ViewModelProviderFactory(parent, this, 7);
        this.provider8 = new ViewModelProviderFactory(parent, this, 8);
        this.provider9 = new ViewModelProviderFactory(parent, this, 9);
        this.provider10 = new ViewModelProviderFactory(parent, this, 10);
        this.provider11 = new ViewModelProviderFactory(parent, this, 11);
        this.provider12 = new ViewModelProviderFactory(parent, this, 12);
        this.provider13 = new ViewModelProviderFactory(parent, this, 13);
        this.provider14 = new ViewModelProviderFactory(parent, this, 14);
        this.provider15 = new ViewModelProviderFactory(parent, this, 15);
        this.provider16 = new ViewModelProviderFactory(parent, this, 16);
        this.provider17 = new ViewModelProviderFactory(parent, this, 17);
        this.provider18 = new ViewModelProviderFactory(parent, this, 18);
        this.provider19 = new ViewModelProviderFactory(parent, this, 19);
        this.provider20 = new ViewModelProviderFactory(parent, this, 20);
        this.provider21 = new ViewModelProviderFactory(parent, this, 21);
        this.provider22 = new ViewModelProviderFactory(parent, this, 22);
        this.provider23 = new ViewModelProviderFactory(parent, this, 23);
        this.provider24 = new ViewModelProviderFactory(parent, this, 24);
        this.provider25 = new ViewModelProviderFactory(parent, this, 25);
        this.provider26 = new ViewModelProviderFactory(parent, this, 26);
        this.provider27 = new ViewModelProviderFactory(parent, this, 27);
        this.provider28 = new ViewModelProviderFactory(parent, this, 28);
        this.provider29 = new ViewModelProviderFactory(parent, this, 29);

        // These six are wrapped by ProviderCache.cached, while ids 0 to 29 are stored as bare
        // factories; moving an id between the two groups changes which kind of holder it lives in.
        this.lazyProvider0 = ProviderCache.cached(new ViewModelProviderFactory(parent, this, 30));
        this.lazyProvider1 = ProviderCache.cached(new ViewModelProviderFactory(parent, this, 31));
        this.lazyProvider2 = ProviderCache.cached(new ViewModelProviderFactory(parent, this, 32));
        this.lazyProvider3 = ProviderCache.cached(new ViewModelProviderFactory(parent, this, 33));
        this.lazyProvider4 = ProviderCache.cached(new ViewModelProviderFactory(parent, this, 34));
        this.lazyProvider5 = ProviderCache.cached(new ViewModelProviderFactory(parent, this, 35));
    }

}
