package passwordinput;

/**
 * Injector entry of one screen in the activity component (the generated per-activity injector);
 * the screen has no injected members, so it declares none. AppGraph implements it.
 */
public interface PasswordInputComponent {
}
