/*
 * Holds a final reference to a ViewModelProviderFactory2 and defines no other state or behavior.
 */
package app.component;

public final class ApiServiceFactory {
    public final ViewModelProviderFactory2 component;

    public ApiServiceFactory(ViewModelProviderFactory2 component) {
        super();
        this.component = component;
    }
}
