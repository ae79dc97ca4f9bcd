/*
 * Declares one call that takes only an Authorization and returns an untyped Single.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface SocialAccountApi {
    Single deleteSocialAccount(Authorization authorization);
}
