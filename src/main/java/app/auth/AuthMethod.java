package app.auth;

/**
 * How a stored token authenticates a backend request: an office token (sent Base64-encoded) or an
 * account token (sent as a bearer token as is).
 */
public enum AuthMethod {
    /**
     * Keep the method with its token, because the two are sent in different forms.
     */
    OFFICE_TOKEN,
    BEARER_TOKEN_AUTH
}
