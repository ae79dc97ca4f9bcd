package api.client;

import app.model.Authorization;
import app.prefs.Prefs;

import io.reactivex.rxjava3.core.Single;

/**
 * Every request is a Single; all four methods take an Authorization first.
 */
public interface AccountApi {
    Single deleteAccount(Authorization authorization);

    Single getAccount(Authorization authorization);

    Single postAccount(Authorization authorization, String value, boolean flag, Prefs prefs);

    Single socialLogin(Authorization authorization, Prefs prefs, int type, String token, String extra);
}
