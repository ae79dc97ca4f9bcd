package app.auth;

/**
 * Social account provider of an app account. apiValue() is the string the backend uses for it.
 */
public enum AccountType {
    /**
     * Send apiValue() rather than name(); the two differ in case.
     */
    APPLE("apple"),
    GOOGLE("google");

    private final String apiValue;

    AccountType(String apiValue) {
        this.apiValue = apiValue;
    }

    public final String apiValue() {
        return apiValue;
    }
}
