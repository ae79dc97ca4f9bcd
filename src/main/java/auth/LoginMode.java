package auth;

/**
 * LOGIN_ONLY signs in without a stored token; LOGIN_AND_POST_ACCOUNT_IF_NEED signs in with the
 * current token and creates the account when none exists yet.
 */
public enum LoginMode {
    /**
     * Only LOGIN_AND_POST_ACCOUNT_IF_NEED may create an account.
     */
    LOGIN_ONLY,
    LOGIN_AND_POST_ACCOUNT_IF_NEED
}
