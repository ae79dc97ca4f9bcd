/*
 * Declares one call taking an Authorization and a String key, returning an untyped Single.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface AnnounceApi {
    Single getAnnounceSetting(Authorization authorization, String key);
}
