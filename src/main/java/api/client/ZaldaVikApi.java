/*
 * Declares one call taking an Authorization, an int id, a String, an int type and a second String.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface ZaldaVikApi {
    Single postZaldaVik(Authorization authorization, int id, String text, int type, String extra);
}
