/*
 * Declares one call taking an Authorization, an int id and a boxed Integer value.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface ProductApi {
    Single getProduct(Authorization authorization, int id, Integer value);
}
