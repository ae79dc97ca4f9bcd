package app.component;

/**
 * Injector of the application class, implemented by the singleton component. The application has
 * no injected members, so it declares none; BaseApplication only checks the component's type.
 */
public interface ApplicationInjector {
}
