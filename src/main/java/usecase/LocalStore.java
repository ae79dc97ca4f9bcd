package usecase;

import app.model.Authorization;

/**
 * Source of the authorization sent with a request: the stored token, or null when none is stored.
 */
public interface LocalStore {
    /**
     * Null when no token is stored; check it before building a request.
     */
    Authorization getToken();
}
