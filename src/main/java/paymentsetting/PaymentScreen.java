package paymentsetting;

/**
 * Which payment screen the Top menu's payment item opens (app/compose/top/TopNavigationCallback):
 * the card setting screen when a main card with a number is registered, else card registration.
 */
public enum PaymentScreen {
    /**
     * Declaration order fixes the ordinals: SettingScreen 0, RegistrationScreen 1.
     */
    SettingScreen,
    RegistrationScreen
}
